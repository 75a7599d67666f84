/*
 * Checks an 18-character identity number: each of the first 17 characters is weighted and summed,
 * and the sum modulo 11 picks the expected last character, compared case-insensitively.
 */
package auth.idcard

/**
 * 身份证验证
 */
internal object IdCardValidator {

    private val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private val checkCodes = charArrayOf('1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2')

    /**
     * 身份证验证
     *
     * @param idNo 身份证号码
     * @return 结果（是否有效）
     */
    fun isValid(idNo: String?): Boolean {
        return if (!idNo.isNullOrEmpty()) {
            val trimId = idNo.trim()
            if (trimId.length != 18) {
                false
            } else {
                val chars = trimId.toCharArray()
                val checkCode = chars[17]
                var sum = 0
                for (i in 0 until 17) {
                    // Subtracting 48 maps '0'..'9' to 0..9, so '5' contributes 5 times weights[i].
                    sum += (chars[i] - 48).code * weights[i]
                }
                val mod = sum % 11
                // A negative sum, from characters below '0', fails the range check instead of
                // indexing out of bounds; a sum of 23 gives mod 1, so the last character must be
                // '0'.
                mod in 0..10 && checkCodes[mod] == Character.toUpperCase(checkCode)
            }
        } else false
    }
}
