/*
 * Shows the cash-conversion screen and starts an Alipay payout. The router injects the JSON string
 * data, and showDetail then parses it into cash and fills in the amounts. Later, the convert
 * button reads cash and the typed account and hands them to the withdraw presenter. The presenter
 * calls back into showLoading, hideLoading and finish, and it is released in onDestroy.
 */
package com.obdavex.business.pay.api.ui.convert

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.NavigationManager
import app.pay.wallet.api.WalletServiceImpl
import app.pay.withdraw.presenter.WithdrawPresenter
import app.pay.withdraw.presenter.WithdrawPresenterImpl
import app.pay.withdraw.presenter.WithdrawView
import app.router.Router
import app.util.android.JsonUtil
import app.util.parse.isNullish
import com.obdavex.business.pay.api.bean.Cash
import com.obdavex.business.pay.api.databinding.ConvertFragmentBinding
import com.daltavia.core.uikit.containers.BaseFragment
import common.ui.ToastUtils
import feature.config.ConfigManager
import pay.api.PayApi

/**
 * 兑换现金Fragment
 */

class ConvertFragment : BaseFragment(), WithdrawView {
  private val TAG = ConvertFragment::class.java.simpleName

  private var binding: ConvertFragmentBinding? = null
  /**
   * The presenter receives this fragment as its view, so its loading and finish callbacks land
   * here.
   */
  private val presenter: WithdrawPresenter = WithdrawPresenterImpl(this, WalletServiceImpl())

  var data: String? = null

  private var cash: Cash? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // The binding is inflated only once and kept, so later calls return the same root.
    if (binding == null) {
      binding = ConvertFragmentBinding.inflate(layoutInflater, container, false)
    }
    // Injection must run before showDetail, because showDetail parses data.
    Router.inject(this)
    showDetail()
    initListener()
    return binding?.root
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.release()
  }

  private fun initListener() {
    binding?.convertButton?.setOnClickListener {
      val account = binding?.accountEdit?.text?.toString()?.trim()
      val money = cash?.money?.toString()
      // An empty account only shows a warning. An account equal to the stored Alipay login goes
      // through requestCash, and any other account goes through convert.
      when {
        account?.isNullish() == true -> ToastUtils.show("请输入支付宝账号")
        account == cash?.alipay_login -> presenter.requestCash(money)
        else -> presenter.convert(account, money)
      }
    }

    binding?.chargeLabel?.setOnClickListener {
      Router.navigate("/webview", "url" to ConfigManager.getConstantConfig().payConstant.poundageH5)
    }

    binding?.backLayout?.setOnClickListener {
      NavigationManager.popBackStack()
    }
  }

  @SuppressLint("SetTextI18n")
  fun showDetail() {
    PayApi.payModule.info(TAG, "showDetail:: data=$data")
    // If parsing fails, the error is only logged, and cash and the labels keep whatever they held
    // before.
    try {
      cash = JsonUtil.fromJson(data, Cash::class.java)
      // Amounts are stored in hundredths of a yuan, so money 1050 shows as 10.5元. The cash text
      // subtracts tax_money first, so 1050 minus 50 shows as 10.0元.
      binding?.moneyText?.text = "${cash?.money?.let { it * 1.0 / 100 } ?: 0}元"
      binding?.pointsText?.text = "${cash?.integral ?: 0}积分"
      binding?.chargeText?.text = "${cash?.tax_money?.let { it * 1.0 / 100 } ?: 0}元"
      binding?.cashText?.text = "${cash?.money?.let { (it - (cash?.tax_money ?: 0)) * 1.0 / 100 } ?: 0}元"
      binding?.accountEdit?.setText(cash?.alipay_login ?: "")
    } catch (e: Exception) {
      PayApi.payModule.error(TAG, "initView:: msg=${e.message}")
    }
  }

  override fun finish() {
    NavigationManager.popBackStack()
  }

  override fun showLoading() {
    binding?.loadingView?.show()
  }

  override fun hideLoading() {
    binding?.loadingView?.hide()
  }
}
