/*
 * Collects the registration form fields and, after each birth, gender or name change, recomputes
 * whether submit may be enabled. On submit it creates the member through the repo; success stores
 * the id, token and member, posts an auth event and moves to the avatar upload screen. The invite
 * code does not affect the submit state.
 */
package login.register.form

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import app.common.event.EventBusUtils
import app.member.MemberManager
import app.member.event.AuthEvent
import app.navigation.NavigationManager
import com.obdavex.feature.login.register.R
import com.obdavex.feature.login.register.avatar.UploadAvatarFragment
import common.ui.ToastUtils
import login.register.LoginLogger
import login.register.data.RegisterRepo
import java.util.Calendar

internal class RegisterFormPresenter(
    private val authId: String,
    private val view: RegisterFormView,
    private val repo: RegisterRepo
) : RegisterActions {

    /**
     * Age 0 and gender -1 mean not yet chosen; both checkInfo and submit treat them as missing.
     */
    private var age = 0
    private var birthday: String? = null
    private var name = ""
    private var gender = -1
    private var inviteCode: String? = null
    private val TAG = RegisterFormPresenter::class.java.simpleName

    override fun setBirth(year: Int, month: Int, day: Int) {
        LoginLogger.logger.verbose(TAG, "setBirth :: year = $year, month = $month, day = $day")
        // Only the year difference counts, so someone whose birthday has not yet come this year is
        // counted one year older.
        this@RegisterFormPresenter.age = Calendar.getInstance().get(Calendar.YEAR) - year
        // Month and day are written as given, zero-padded to two digits, with the year padded to
        // four.
        this@RegisterFormPresenter.birthday = String.format("%04d-%02d-%02d", year, month, day)
        checkInfo()
    }

    override fun setInviteCode(code: String?) {
        LoginLogger.logger.verbose(TAG, "setInviteCode :: code = $code")
        this.inviteCode = code
    }

    override fun setGender(gender: Int) {
        LoginLogger.logger.verbose(TAG, "setGender :: gender = $gender")
        this.gender = gender
        checkInfo()
    }

    override fun setName(name: String?) {
        LoginLogger.logger.verbose(TAG, "setName : name = $name")
        // A null name keeps the previous name, but the check still runs.
        name?.let {
            this.name = it
        }
        checkInfo()
    }

    override fun submit() {
        LoginLogger.logger.info(TAG, "submit :: authId = $authId, gender = $gender, name = $name, birth = $birthday, inviteCode = $inviteCode")

        // Gender must be 0 or 1 and age positive; gender is checked first, so with both missing
        // only the gender toast shows.
        if (gender !in 0..1) {
            ToastUtils.show(getContext()?.getString(R.string.register_toast_no_sex))
            return
        }

        if (age <= 0) {
            view.showChooseAgeDialog()
            return
        }

        view.setLoading(true)
        // A missing birthday or invite code goes out as an empty string.
        repo.createUser(authId, gender, name, age, birthday ?: "", inviteCode ?: "") { isSuccess, errMsg, member ->
            view.setLoading(false)
            when {
                isSuccess -> {
                    MemberManager.saveUserId(member?.id)
                    MemberManager.saveAuthToken(member?.token)
                    MemberManager.memberStore.saveMember(member)
                    EventBusUtils.post(AuthEvent(uid = member?.id ?: "", authId = member?.token ?: ""))
                    NavigationManager.navigateFragment(UploadAvatarFragment.create(), false)
                }

                // A failure with an empty message, such as a network error, shows nothing.
                errMsg.isNotBlank() -> {
                    ToastUtils.show("注册失败：$errMsg")
                }
            }
        }
    }

    private fun checkInfo() {
        val isAllowSubmit = age > 0 &&
                name.isNotBlank() &&
                gender in 0..1
        // Always the negation of isAllowSubmit.
        val isShowError = age <= 0 ||
                name.isBlank() ||
                gender !in 0..1
        view.setAllowSubmit(isAllowSubmit, isShowError)
        LoginLogger.logger.info(TAG, "checkInfo :: isAllowSubmit = $isAllowSubmit")
    }

    private fun getContext(): Context? {
        // Only an Activity or Fragment view yields a context; otherwise the gender toast is given
        // null text.
        return when (view) {
            is Activity -> view
            is Fragment -> view.context
            else -> null
        }
    }
}
