/*
 * Runs the focus screens' network work. loadFriendList and updateFollow pick a FocusApi call by
 * type, enqueue it, and hand the caller's (success, data) lambda to a nested Callback that reads
 * the ResponseWrapper. The service is created on first use of api and then reused. The three list
 * callbacks share the same logic and differ only in name. The follow and unfollow callbacks also
 * accept server code 501000 as success.
 */
package app.focus.presenter

import common.ui.ToastUtils
import app.focus.api.FocusApi
import app.network.api.ApiClient
import com.obdavex.member.focus.adaptedr.FriendsListAdapter
import com.obdavex.member.focus.bean.RequestMemberListBean
import com.obdavex.member.focus.view.FriendsFragment
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FocusPresenter {
  /**
   * Lazy holder, so ApiClient builds the FocusApi service only when api is first read; later reads
   * return the same instance.
   */
  private val apiHolder = lazy { ApiClient.createDefaultService(FocusApi::class.java) }
  val api: FocusApi get() = apiHolder.value

  fun loadFriendList(
    type: Int,
    page: Int,
    cb: (Boolean, RequestMemberListBean?) -> Unit
  ) {
    // FRIEND_TYPE loads friends and FOLLOWS_NEW loads follows; every other value, including
    // unknown ones, loads followers.
    when (type) {
      FriendsFragment.FRIEND_TYPE -> api.listFriends(page)?.enqueue(FriendListCallback(cb))
      FriendsFragment.FOLLOWS_NEW -> api.listFollows(page)?.enqueue(FollowingListCallback(cb))
      else -> api.listFollowers(page)?.enqueue(FollowedListCallback(cb))
    }
  }

  fun updateFollow(
    memberId: String?,
    type: FriendsListAdapter.FocusState,
    cb: (Boolean, Any?) -> Unit
  ) {
    // Only FOCUS follows; any other FocusState unfollows memberId.
    when (type) {
      FriendsListAdapter.FocusState.FOCUS -> api.follow(memberId)?.enqueue(FollowCallback(cb))
      else -> api.unfollow(memberId)?.enqueue(UnfollowCallback(cb))
    }
  }

  /**
   * List callbacks call cb(true, data) only for HTTP success with code 0. For HTTP success with
   * any other code or no body, they show a toast and call cb(false, null).
   */
  class FriendListCallback(val cb: (Boolean, RequestMemberListBean?) -> Unit) :
    Callback<ResponseWrapper<RequestMemberListBean>> {
    /**
     * On a network or conversion failure there is no toast, only false with null data.
     */
    override fun onFailure(call: Call<ResponseWrapper<RequestMemberListBean>>, t: Throwable) {
      cb(false, null)
    }

    override fun onResponse(
      call: Call<ResponseWrapper<RequestMemberListBean>>,
      response: Response<ResponseWrapper<RequestMemberListBean>>
    ) {
      val result = response.body()
      if (response.isSuccessful) {
        if (result != null && result.code == 0) {
          cb(true, response.body()?.data)
        } else {
          ToastUtils.show(result?.error)
          cb(false, null)
        }
      } else {
        // Retrofit's body() is null for a non-2xx response, so this passes false with null data
        // and shows no toast.
        cb(false, response.body()?.data)
      }
    }
  }

  class FollowingListCallback(val cb: (Boolean, RequestMemberListBean?) -> Unit) :
    Callback<ResponseWrapper<RequestMemberListBean>> {
    override fun onFailure(call: Call<ResponseWrapper<RequestMemberListBean>>, t: Throwable) {
      cb(false, null)
    }

    override fun onResponse(
      call: Call<ResponseWrapper<RequestMemberListBean>>,
      response: Response<ResponseWrapper<RequestMemberListBean>>
    ) {
      val result = response.body()
      if (response.isSuccessful) {
        if (result != null && result.code == 0) {
          cb(true, response.body()?.data)
        } else {
          ToastUtils.show(result?.error)
          cb(false, null)
        }
      } else {
        cb(false, response.body()?.data)
      }
    }
  }

  class FollowedListCallback(val cb: (Boolean, RequestMemberListBean?) -> Unit) :
    Callback<ResponseWrapper<RequestMemberListBean>> {
    override fun onFailure(call: Call<ResponseWrapper<RequestMemberListBean>>, t: Throwable) {
      cb(false, null)
    }

    override fun onResponse(
      call: Call<ResponseWrapper<RequestMemberListBean>>,
      response: Response<ResponseWrapper<RequestMemberListBean>>
    ) {
      val result = response.body()
      if (response.isSuccessful) {
        if (result != null && result.code == 0) {
          cb(true, response.body()?.data)
        } else {
          ToastUtils.show(result?.error)
          cb(false, null)
        }
      } else {
        cb(false, response.body()?.data)
      }
    }
  }

  class FollowCallback(val cb: (Boolean, Any?) -> Unit) : Callback<ResponseWrapper<Any>> {
    override fun onFailure(call: Call<ResponseWrapper<Any>>, t: Throwable) {
      cb(false, null)
    }

    override fun onResponse(
      call: Call<ResponseWrapper<Any>>,
      response: Response<ResponseWrapper<Any>>
    ) {
      val result = response.body()
      // On a non-2xx response, cb receives false with the raw errorBody rather than parsed data.
      if (response.isSuccessful) {
        // Codes 0 and 501000 both report success. Any other code only shows the server error toast
        // and never calls cb, so the caller gets no completion in that case.
        if (result != null && result.code == 0) {
          cb(true, response.body()?.data)
        } else if (result != null && result.code == 501000) {
          // counts as success, but the server message is still shown
          cb(true, response.body()?.data)
          ToastUtils.show(result.error)
        } else ToastUtils.show(result?.error)
      } else
        cb(false, response.errorBody())
    }
  }

  class UnfollowCallback(val cb: (Boolean, Any?) -> Unit) : Callback<ResponseWrapper<Any>> {
    override fun onFailure(call: Call<ResponseWrapper<Any>>, t: Throwable) {
      cb(false, null)
    }

    override fun onResponse(
      call: Call<ResponseWrapper<Any>>,
      response: Response<ResponseWrapper<Any>>
    ) {
      val result = response.body()
      if (response.isSuccessful) {
        // Same outcomes as FollowCallback: codes 0 and 501000 succeed, other codes toast without
        // calling cb, and a non-2xx response passes errorBody.
        if (result != null && result.code == 0) {
          cb(true, response.body()?.data)
        } else if (result != null && result.code == 501000) {
          // counts as success, but the server message is still shown
          cb(true, response.body()?.data)
          ToastUtils.show(result.error)
        } else ToastUtils.show(result?.error)
      } else
        cb(false, response.errorBody())
    }
  }
}
