/*
 * Ali verification contract that adds nothing to the shared authentication contract it extends.
 */
package feature.auth.ali

import feature.auth.common.contract.AuthContract

interface AliAuthContract : AuthContract
