// Part of the backend stand-in (see BackendServer.kt): what account deletion and real-name
// verification keep, in memory.
package backend

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class AccountState {

    /** When each member asked to delete its account, and last proved its phone (ms), by member_id. */
    val deleteRequests = ConcurrentHashMap<String, Long>()
    val phoneVerified = ConcurrentHashMap<String, Long>()

    /** The members whose accounts were deleted, as they were, by member_id. */
    val deletedMembers = ConcurrentHashMap<String, JSONObject>()

    /**
     * Real-name verifications by ticket_id: the member, scene, name and ID card number asked for,
     * the verification service's token and the "status" ("verifying", "failed" with "status_code"
     * and "audit").
     */
    val realNameTickets = ConcurrentHashMap<String, JSONObject>()
}
