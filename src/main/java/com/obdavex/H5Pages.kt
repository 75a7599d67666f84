package com.obdavex

import com.obdavex.member.security.MemberAccountSecurityFragment
import feature.config.ConfigManager
import feature.config.constant.AppConstantConfig

/**
 * The H5 pages the app opens, on the hosts of its own pages (those the JS bridge trusts): the
 * production ones, and the test ones that test mode reads. The hosts are the code's placeholders.
 */
fun ConfigManager.ConstantConfigHolder.h5Pages() {
    configureProd { h5Pages("https://h5.alpha-site.example/") }
    configureTest { h5Pages("https://h5-test.alpha-site.example/") }
}

private fun AppConstantConfig.h5Pages(host: String) {
    configurePrivacyConstant {
        serviceAgreement = host + "agreement/service"
        privacyAgreement = host + "agreement/privacy"
        sdkAgreement = host + "agreement/sdk"
        permissionAgreement = host + "agreement/permission"
        personInfoUrl = host + "agreement/person_info"
        childPolicy = host + "agreement/child"
    }
    configureMemberConstant {
        memberDeleteH5 = MemberAccountSecurityFragment.h5_destroy_account
    }
    configureMemberSetConstant {
        inviteFriendH5 = host + "invite"
        getGoldH5 = host + "gold"
        walletH5 = host + "wallet"
        signInH5 = host + "sign_in"
        helpH5 = host + "help"
        helpFeedbackH5 = host + "help/feedback"
        redPacketH5 = host + "red_packet"
        goldRule = host + "gold/rule"
        safeGuide = host + "safe_guide"
        bannerAntiFraud = host + "anti_fraud"
        laborUnionManage = host + "labor_union"
        aboutH5 = host + "about"
        teenagerModeH5 = host + "teenager_mode"
    }
    configurePayConstant {
        consumeH5 = host + "pay/consume"
        poundageH5 = host + "pay/poundage"
        signH5 = host + "pay/sign"
        helpH5 = host + "pay/help"
        payAgreementH5 = host + "pay/agreement"
    }
    coinRule.url = host + "coin_rule"
}
