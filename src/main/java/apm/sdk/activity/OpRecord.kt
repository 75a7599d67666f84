/*
 * Pairs an ActivityOp with a timestamp, compared by both fields, and offers EMPTY (op NONE at time
 * 0) as a shared default record.
 */
package apm.sdk.activity

/**
 * 用以记录某条操作的时间戳
 */
class OpRecord(val op: ActivityOp, val time: Long) {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is OpRecord && op == other.op && time == other.time)
    }

    override fun hashCode(): Int {
        // Combines the two field hashes as op * 31 + time, so records that are equal also share a
        // hash.
        return op.hashCode() * 31 + time.hashCode()
    }

    override fun toString(): String {
        return "OpRecord(op=$op, at=$time)"
    }

    companion object {
        @JvmStatic
        val EMPTY = OpRecord(ActivityOp.NONE, 0)
    }
}
