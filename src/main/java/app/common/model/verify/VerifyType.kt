/*
 * Verification modes keyed by a string code, with a lenient parser.
 */
package app.common.model.verify

enum class VerifyType(val value: String) {

    FD_BIO_ONLY("fdbioonly"),

    FV_BIO_ONLY("fvbioonly"),

    RP_BIO_ONLY("RPBioOnly");

    companion object {
        /**
         * Besides each mode's own code, "rq_video_auth" and "rq_real_auth" are accepted as
         * aliases. Null or any other text gives FV_BIO_ONLY.
         */
        fun parse(type: String?): VerifyType {
            return when (type) {
                "fvbioonly", "rq_video_auth" -> FV_BIO_ONLY
                "fdbioonly" -> FD_BIO_ONLY
                "RPBioOnly", "rq_real_auth" -> RP_BIO_ONLY
                else -> FV_BIO_ONLY
            }
        }

        @JvmStatic
        fun of(value: String?): VerifyType = parse(value)
    }
}
