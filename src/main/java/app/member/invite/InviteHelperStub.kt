/*
 * Empty class with no members or behavior; it only declares the type.
 */
package app.member.invite

class InviteHelperStub
