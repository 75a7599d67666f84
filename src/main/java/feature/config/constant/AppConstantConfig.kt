package feature.config.constant

data class AppConstantConfig(
    val privacyConstant: PrivacyConstant = PrivacyConstant(),
    val memberConstant: MemberConstant = MemberConstant(),
    val memberSetConstant: MemberSetConstant = MemberSetConstant(),
    val payConstant: PayConstant = PayConstant(),
    private val h5Constant: H5Constant = H5Constant(),
) {
    fun getH5Config(): H5Constant = h5Constant

    /**
     * Each configure call mutates the existing nested instance in place. copy() is shallow, so
     * copies share these objects and see the change.
     */
    fun configurePrivacyConstant(init: PrivacyConstant.() -> Unit) =
        privacyConstant.apply(init)

    fun configureMemberConstant(init: MemberConstant.() -> Unit) =
        memberConstant.apply(init)

    fun configureMemberSetConstant(init: MemberSetConstant.() -> Unit) =
        memberSetConstant.apply(init)

    fun configurePayConstant(init: PayConstant.() -> Unit) =
        payConstant.apply(init)
}
