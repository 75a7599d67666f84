package com.daltavia.core.uikit.container.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Hosts the one fragment named by the intent that ContainerLauncher builds, with its arguments
 * and window look. The other container activities differ only in how the manifest launches them.
 */
open class StandardContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(intent.getIntExtra("container_window_color", Color.WHITE)))
        window.statusBarColor = intent.getIntExtra("container_status_color", Color.WHITE)
        var flags = window.decorView.systemUiVisibility
        if (intent.getBooleanExtra("container_immersive", false)) {
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        if (intent.getBooleanExtra("container_light_status", false)) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = flags
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            val className = intent.getStringExtra("container_fragment_class")
            if (className == null) {
                finish()
                return
            }
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
            fragment.arguments = intent.getBundleExtra("container_fragment_arguments")
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, className).commitNow()
        }
    }

    /**
     * The hosted fragment, once added.
     */
    val fragment: Fragment?
        get() = supportFragmentManager.fragments.firstOrNull()
}
