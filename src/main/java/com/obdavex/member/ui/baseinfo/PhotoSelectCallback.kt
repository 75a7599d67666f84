/*
 * Handles photo actions reported as (type, position). Type 1 asks the fragment to show photo
 * selection. Type 2 opens a PhotoBottomControlDialog for that position, and the dialog reports
 * back through onSelectFile. That callback either opens the big-image route with the picture's
 * path or has the view model delete the picture. Any other type does nothing.
 */
package com.obdavex.member.ui.baseinfo

import app.navigation.NavigationManager
import app.router.Router
import app.member.config.MemberLog
import app.permission.helper.ListUtils
import com.obdavex.member.databinding.MemberFragmentBaseinfoBinding

class PhotoSelectCallback(
    mBinding: MemberFragmentBaseinfoBinding,
    val fragment: BaseInfoFragment
) : (Int, Int) -> Unit {
    override fun invoke(type: Int, position: Int) {
        // Forwards to handleAction, so both the function call and a direct call take the same
        // path.
        handleAction(type, position)
    }

    fun handleAction(type: Int, position: Int) {
        when (type) {
            1 -> fragment.showSelectPhoto(false)
            2 -> {
                // 1: view the picture full size, 2: delete it
                val onSelectFile: (Int, Int) -> Unit = { fileType, filePosition ->
                    MemberLog.logger.d("BaseInfoFragment", "onSelectFile :: type = $fileType, position = $filePosition")
                    when (fileType) {
                        // Each ?.let stops at a null, so the route opens only when the view model,
                        // its pictures, the entry at filePosition and that entry's path all exist.
                        PhotoBottomControlDialog.ACTION_CLICK_TYPE_CHECK -> {
                            fragment.mViewModel?.let { model ->
                                model.pictures?.let { pictures ->
                                    ListUtils.safeGet(pictures, filePosition)?.path?.let { path ->
                                        Router.navigateWithParams(
                                            "/member/bigimg",
                                            "img_url" to path
                                        )
                                    }
                                }
                            }
                        }
                        PhotoBottomControlDialog.ACTION_CLICK_TYPE_DEL -> {
                            // The deletion uses the position the dialog reports back.
                            fragment.mViewModel?.deletePicture(filePosition)
                        }
                    }
                }
                // Showing the dialog on childFragmentManager attaches it to this fragment.
                NavigationManager.showDialog(
                    PhotoBottomControlDialog.newInstance(position, onSelectFile),
                    fragment.childFragmentManager
                )
            }
        }
    }
}
