/*
 * An EventBaseModel subclass that adds no members of its own.
 */
package app.member.tag

import app.common.event.EventBaseModel

class MemberBase : EventBaseModel()
