package com.daltavia.core.uikit.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.router.Router
import com.daltavia.core.uikit.databinding.UikitComponentMediaCropBinding

/**
 * The crop page ("/media/crop"): its layout binds no views, so it shows the empty crop container.
 */
class UiKitMediaCropFragment : Fragment() {

    private var _binding: UikitComponentMediaCropBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        Router.inject(this)
        _binding = UikitComponentMediaCropBinding.inflate(inflater)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
