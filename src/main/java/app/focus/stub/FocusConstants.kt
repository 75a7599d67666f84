/*
 * Empty class with no members or behavior; it only declares the type.
 */
package app.focus.stub

class FocusConstants
