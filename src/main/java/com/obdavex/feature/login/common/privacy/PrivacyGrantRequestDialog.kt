/*
 * Shows privacy terms as links in a bottom dialog and reports the user's choice through one
 * callback. newInstance puts the terms into the arguments and sets the callback; onCreate reads
 * the terms back, and onCreateView builds the text. The grant button dismisses and reports true,
 * while cancelling reports false. Each term becomes a "{}" placeholder joined by "、", and tapping
 * one opens "/webview" with its link.
 */
package com.obdavex.feature.login.common.privacy

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.router.Router
import com.obdavex.feature.login.common.databinding.LoginDialogPrivacyGrandRequestBinding
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import com.daltavia.core.uikit.view.UiKitHrefTextView.Href

class PrivacyGrantRequestDialog : BaseBottomDialogFragment() {

    private val TAG = PrivacyGrantRequestDialog::class.java

    companion object {
        private const val PARAM_TERMS = "terms"

        /**
         * The LinkedHashSet keeps insertion order, which fixes the order of the terms in the text.
         */
        fun newInstance(terms: LinkedHashSet<Href>, onExit: (isAccept: Boolean) -> Unit): PrivacyGrantRequestDialog {
            return PrivacyGrantRequestDialog().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putSerializable(PARAM_TERMS, terms)
                }
                it.setOnExitListener(onExit)
            }
        }
    }

    /** Not in the arguments: a dialog the system makes again has none until the page that shows it sets it. */
    private var mOnExitListener: ((isAccept: Boolean) -> Unit)? = null
    /**
     * Stays empty if the arguments are missing or hold no Set.
     */
    private var mTerms: Set<Href> = setOf()

    private var _binding: LoginDialogPrivacyGrandRequestBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding: LoginDialogPrivacyGrandRequestBinding get() = _binding!!
    fun setOnExitListener(onExit: (Boolean) -> Unit) {
        mOnExitListener = onExit
    }

    private fun exit(isAccept: Boolean) {
        // No-op while no callback is set.
        mOnExitListener?.invoke(isAccept)
    }

    private fun initView() {
        // Two terms give "{}、{}"; the terms are then passed in the same order as the placeholders.
        val template = mTerms.joinToString("、") { TermFormatter(it) }
        val terms = mTerms.toTypedArray()
        binding.privacyView.setTemplate(template, *terms)
        binding.privacyView.setOnHrefClickListener(TermClickHandler)

        binding.grantBtn.setOnClickListener {
            // A plain dismiss does not reach onCancel, so this path reports only true.
            dismissAllowingStateLoss()
            exit(true)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Reached through back or an outside touch, not through the grant button.
        exit(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mTerms = (arguments?.getSerializable(PARAM_TERMS) as? Set<Href>) ?: setOf()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = LoginDialogPrivacyGrandRequestBinding.inflate(layoutInflater, container, false)
        initView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private object TermFormatter : (Href) -> CharSequence {
        /**
         * Every term yields the same placeholder, whatever its href.
         */
        override fun invoke(href: Href): CharSequence = "{}"
    }


    private object TermClickHandler : (Href) -> Unit {
        override fun invoke(href: Href) {
            openTerm(href)
        }

        private fun openTerm(href: Href) {
            // The term's link is passed under the key "url".
            Router.navigateWithParams("/webview", "url" to href.link)
        }

    }
}
