/*
 * Builds the member settings screen by inflating a binding on first view creation, styling the
 * title bar, and wiring each row to an action. Actions either push another fragment through
 * NavigationManager, open a configured web page through Router, or start the system permission
 * activity. The binding is kept across view recreations, so this setup runs once per fragment
 * instance. Logout shows a confirmation dialog, and a flag ensures repeated taps open only one;
 * confirming posts a KickOutEvent. The charge-setting row is hidden for male members and is only
 * wired for others.
 */
package com.obdavex.member.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.obdavex.member.blacklist.MemberBlackListFragment
import com.obdavex.member.common.view.NavigatorBackUtil
import com.obdavex.member.privacy.PrivateSettingUI
import com.obdavex.member.security.MemberAccountSecurityFragment
import com.obdavex.member.setting.databinding.MemberFragmentSettingBinding
import com.obdavex.member.shoufei.MemberShoufeiSetFragment
import com.daltavia.core.permission.moduleSetting.SystemModulePermissionActivity
import com.daltavia.core.uikit.containers.BaseFragment
import app.log2.Log2
import app.common.event.EventBusUtils
import app.member.event.KickOutEvent
import app.member.MemberManager
import app.navigation.NavigationManager
import app.router.Router
import app.util.android.dpToPx
import app.util.android.getVersionName
import feature.dialog.TextHintDialogs
import feature.config.ConfigManager

class MemberSettingFragment : BaseFragment(false) {

    /**
     * Stays non-null after the first inflation, so onCreateView reuses the same view tree instead
     * of running initView again.
     */
    private var binding: MemberFragmentSettingBinding? = null
    private lateinit var mViewModel: MemberSettingViewModel
    /**
     * Set when the logout dialog is shown and cleared by confirm, cancel or the exit action; while
     * it is true, further taps on the exit button do nothing.
     */
    private var isShowingExitDialog = false

    companion object {

        const val TAG = "MemberSettingFragment"

        fun newInstance(): MemberSettingFragment {
            return MemberSettingFragment()
        }
    }

    /**
     * 初始化TitleBar
     */
    private fun initTitleBar(){
        Log2.debug(TAG, "initTitleBar::")
        // The setters are chained with safe calls, so if any of them returns null, the remaining
        // styling and the back icon are skipped.
        binding?.titleBar?.run {
            setMiddleTitle("设置")?.setBarBackgroundColor(R.color.bg_gray_light)
                ?.setBottomDivideWithVisibility(View.GONE)?.leftImg?.run {
                    NavigatorBackUtil.setBackIcon(this,this@MemberSettingFragment)
                }
        }
        // A context is needed to resolve the color; when it is null, the title keeps its default
        // color.
        context?.run {
            binding?.titleBar?.middleTxt?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.textDark
                )
            )
        }
    }


    private fun initView(){
        binding?.run {
            initTitleBar()
            //退出
            btnExit?.setOnClickListener {
                //防抖动检查
                if (!isShowingExitDialog) {
                    isShowingExitDialog = true
                    val dialog = TextHintDialogs.buildDialog {
                        setTitle("是否退出当前账号？")
                        setPositiveButton("确定") {
                            // Logout is left to subscribers of this event; the fragment itself
                            // only posts it.
                            EventBusUtils.post(KickOutEvent())
                            isShowingExitDialog = false
                        }
                        setNegativeButton("取消") {
                            isShowingExitDialog = false
                        }
                        // 对话框消失时也重置标志
                        setExitAction {
                            isShowingExitDialog = false
                        }
                    }
                    // 通过 NavigationManager 显示 Dialog
                    NavigationManager.showDialog(dialog)
                }
            }

            //充值设置
            val currentMember = MemberManager.memberStore.getCurrentMember()
            // With no current member, neither branch runs, so the charge row keeps its
            // layout-defined visibility and gets no click handler.
            currentMember?.let {
                if (it.isMale()) {
                    llChargeSetting?.visibility = View.GONE
                } else {
                    llChargeSetting?.visibility = View.VISIBLE
                    llChargeSetting?.setClickListener {
                        val chargeSetFragment = MemberShoufeiSetFragment.create()
                        NavigationManager.navigateFragment(chargeSetFragment, true)
                    }
                }
            }


            //账号与安全
            viewAccountSecuritySetting?.setClickListener{
                val memberAccountSecurityFragment = MemberAccountSecurityFragment.newInstance()
                NavigationManager.navigateFragment(
                    memberAccountSecurityFragment,
                    true
                )
            }

            //屏蔽列表
            viewBlacklist?.setClickListener{
                val blackListFragment = MemberBlackListFragment()
                NavigationManager.navigateFragment(blackListFragment,true)
            }

            //青少年模式
            viewTeenagerSetting?.setClickListener{
                // The URL is read from ConfigManager on each tap rather than at setup, so config
                // values current at click time are used.
                val url = ConfigManager.getConstantConfig().memberSetConstant.teenagerModeH5
                Router.navigateWithParams("/webview", "url" to url)
            }

            //关于飞语
            viewAboutRpg?.setClickListener{
                val url = ConfigManager.getConstantConfig().memberSetConstant.aboutH5
                Router.navigateWithParams("/webview", "url" to url)
            }
            // If getVersionName returns null, the label shows only the prefix with nothing after
            // it.
            viewGameVersion?.showValueTips("版本号${getVersionName(context) ?: ""}")

            //检查更新
            viewGameVersion?.setClickListener {
                // Starts a manual update check, with the query marking the scene and flagging the
                // user as active.
                Router.navigate2("/update/check?scene=manual&is_active_user=true")
            }


            //用户协议
            vUserAgreemet?.setOnClickListener{
                val url = ConfigManager.getConstantConfig().privacyConstant.serviceAgreement
                Router.navigateWithParams("/webview", "url" to url)
            }
            //隐私设置
            vPrivacySetting?.setOnClickListener {
                // Unlike the other fragment pushes here, no second argument is passed, so
                // navigateFragment's default applies.
                NavigationManager.navigateFragment(PrivateSettingUI())
            }

            //帮助中心
            vHelperCenter?.setOnClickListener {
                val url = ConfigManager.getConstantConfig().memberSetConstant.helpH5
                Router.navigateWithParams("/webview", "url" to url)
            }

            //隐私政策
            vPrivacyPolicy?.setOnClickListener {
                val url = ConfigManager.getConstantConfig().privacyConstant.privacyAgreement
                Router.navigateWithParams("/webview", "url" to url)
            }

            //系统权限设置
            vSystemSetting?.setOnClickListener {
                val intent = Intent(context, SystemModulePermissionActivity::class.java)
                // Tells the permission activity where it was launched from.
                intent.putExtra("come_from", "com.obdavex")
                context?.startActivity(intent)
            }

        }
    }

    /**
     * Converts heightDp to pixels and reassigns the params so the container lays out again;
     * nothing happens if the params are not ConstraintLayout params.
     */
    private fun setCardHeight(heightDp: Float){
        binding?.run {
            val item = cardContainer?.layoutParams as? ConstraintLayout.LayoutParams
            item?.run {
                this.height = dpToPx(heightDp)
                cardContainer?.layoutParams = this
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log2.info(TAG, "onCreate ::")
        // The view model is scoped to this fragment, so it survives configuration changes together
        // with it.
        mViewModel = ViewModelProvider(this).get(MemberSettingViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if(binding==null){
            binding = MemberFragmentSettingBinding.inflate(inflater,container,false)
            initView()
        }
        return binding?.root
    }

}
