/*
 * Runs the registration form. Taps on gender, nickname and age, and edits to the invite code,
 * update the shown text and local fields, and each change is passed to a RegisterFormPresenter
 * built in onCreate from the auth id. The presenter calls back through RegisterFormView to mark
 * submit as allowed, open the age picker or toggle loading. Nickname and birth date come from
 * child dialogs whose result lambdas are held as fields, so onCreate can hand them again to
 * dialogs the system recreates. The binding is created once in onCreateView and kept until
 * onDestroy.
 */
package com.obdavex.feature.login.register.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.navigation.NavigationManager
import app.queue.ThreadUtils
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.obdavex.feature.login.register.databinding.RegisterFragmentRegisterBinding
import com.obdavex.feature.login.register.view.dialog.AgeDialog
import com.obdavex.feature.login.register.view.dialog.NicknameDialog
import login.register.LoginLogger
import login.register.data.RegisterRepoImpl
import login.register.form.AlnumInputFilter
import login.register.form.RegisterActions
import login.register.form.RegisterFormPresenter
import login.register.form.RegisterFormView
import java.util.Calendar

/**
 * 注册页：选择性别、昵称、年龄和邀请码，提交后进入上传头像
 */
class RegisterFragment : BaseImmersiveFragment(), RegisterFormView {

    private val TAG = RegisterFragment::class.java.simpleName

    companion object {
        private const val PARAM_AUTH_ID = "param_auth_id"
        private const val PARAM_MALE_NAME = "param_male_default_name"
        private const val PARAM_FEMALE_NAME = "param_female_default_name"

        /** Gender values sent to the server: 0 male, 1 female. */
        private const val GENDER_MALE = 0
        private const val GENDER_FEMALE = 1

        @JvmStatic
        fun newInstance(authId: String, maleDefaultName: String?, femaleDefaultName: String?): RegisterFragment {
            return RegisterFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_AUTH_ID, authId)
                    putString(PARAM_MALE_NAME, maleDefaultName)
                    putString(PARAM_FEMALE_NAME, femaleDefaultName)
                }
            }
        }
    }

    private var binding: RegisterFragmentRegisterBinding? = null
    private lateinit var presenter: RegisterActions
    private var maleDefaultName: String? = null
    private var femaleDefaultName: String? = null

    /** True once the user typed a nickname, so picking a gender no longer replaces it. */
    private var isNameEdited = false
    /**
     * 0 means no date picked yet. After a pick, the shown age is the current year minus this year,
     * ignoring month and day, so a birthday later this year still counts a full year.
     */
    private var birthYear = 0
    private var birthMonth = 1
    private var birthDay = 1

    /** Takes the nickname chosen in the nickname dialog. */
    private val onNicknameChosen: (String) -> Unit = { name ->
        isNameEdited = true
        setName(name)
    }

    /** Takes the birth date chosen in the age dialog. */
    private val onBirthChosen: (Int, Int, Int) -> Unit = { selectedYear, selectedMonth, selectedDay ->
        birthYear = selectedYear
        birthMonth = selectedMonth
        birthDay = selectedDay
        binding?.ageTv?.text = (Calendar.getInstance()[Calendar.YEAR] - selectedYear).toString()
        presenter.setBirth(selectedYear, selectedMonth, selectedDay)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dialogs the system restored with this page have no listener; they get this page's.
        childFragmentManager.fragments.filterIsInstance<NicknameDialog>().forEach { it.setListener(onNicknameChosen) }
        childFragmentManager.fragments.filterIsInstance<AgeDialog>().forEach { it.setListener(onBirthChosen) }
        // A missing auth id becomes an empty string, and the presenter receives it as is.
        val authId = arguments?.getString(PARAM_AUTH_ID) ?: ""
        maleDefaultName = arguments?.getString(PARAM_MALE_NAME)
        femaleDefaultName = arguments?.getString(PARAM_FEMALE_NAME)
        // Built here, before onCreateView, because initView's listeners and both dialog lambdas
        // call presenter; reading a lateinit before this line throws.
        presenter = RegisterFormPresenter(authId, this, RegisterRepoImpl())
        setLightStatus(true)
        LoginLogger.logger.info(TAG, "onCreate :: authId = $authId")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reusing the binding keeps the filled-in form when the view is recreated during the
        // fragment's life. initView runs only for a new binding, so listeners are never added
        // twice.
        if (binding == null) {
            binding = RegisterFragmentRegisterBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        // The click lambdas capture this non-null local, not the field, so they keep pointing at
        // this binding.
        val binding = binding ?: return
        binding.backBtn.setOnClickListener { NavigationManager.popBackStack() }
        binding.genderMaleIv.setOnClickListener { chooseGender(GENDER_MALE) }
        binding.genderFemaleIv.setOnClickListener { chooseGender(GENDER_FEMALE) }
        binding.nameTv.setOnClickListener {
            showDialog(NicknameDialog.newInstance(binding.nameTv.text?.toString(), listener = onNicknameChosen))
        }
        binding.ageTv.setOnClickListener { showChooseAgeDialog() }
        // Assigning the array replaces any input filters set in the layout.
        binding.inviteCodeTv.filters = arrayOf(AlnumInputFilter())
        binding.inviteCodeTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenter.setInviteCode(s?.toString())
            }
        })
        binding.submitBtn.setOnClickListener { presenter.submit() }
        // Starts with the submit button dimmed and no error shown, until the presenter reports the
        // form state.
        setAllowSubmit(isAllowSubmit = false, isShowError = false)
    }

    private fun chooseGender(gender: Int) {
        val isMale = gender == GENDER_MALE
        binding?.ivCheckedMale?.visibility = if (isMale) View.VISIBLE else View.INVISIBLE
        binding?.ivCheckedFemale?.visibility = if (isMale) View.INVISIBLE else View.VISIBLE
        binding?.genderMaleIv?.isSelected = isMale
        binding?.genderFemaleIv?.isSelected = !isMale
        presenter.setGender(gender)
        // The server suggests a default nickname per gender; it fills the name until the user types one.
        if (!isNameEdited) {
            setName(if (isMale) maleDefaultName else femaleDefaultName)
        }
    }

    private fun setName(name: String?) {
        binding?.nameTv?.text = name
        presenter.setName(name)
    }

    private fun showDialog(dialog: DialogFragment) {
        NavigationManager.getNavigator(requireContext()).showDialog(dialog, childFragmentManager)
    }

    override fun showChooseAgeDialog() {
        // With no pick yet, the picker opens 23 years before the current year, with month and day
        // at their starting value of 1.
        val year = if (birthYear > 0) birthYear else Calendar.getInstance()[Calendar.YEAR] - 23
        showDialog(AgeDialog.newInstance(year, birthMonth, birthDay, onBirthChosen))
    }

    override fun setAllowSubmit(isAllowSubmit: Boolean, isShowError: Boolean) {
        // The button stays clickable, so submit can still point at what is missing.
        binding?.submitBtn?.isSelected = isAllowSubmit
        binding?.submitBtn?.alpha = if (isAllowSubmit) 1f else 0.5f
    }

    override fun setLoading(isLoading: Boolean) {
        // Posted to the main thread, so presenter callbacks from any thread can change the view.
        ThreadUtils.runOnMainThread {
            if (isLoading) binding?.loadingView?.show() else binding?.loadingView?.hide()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is dropped here rather than in onDestroyView, which is what lets
        // onCreateView reuse it while the fragment lives.
        binding = null
    }
}
