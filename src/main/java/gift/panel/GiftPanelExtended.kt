/*
 * Marker subtype of GiftPanel that adds no members of its own.
 */
package gift.panel

interface GiftPanelExtended: GiftPanel {

}
