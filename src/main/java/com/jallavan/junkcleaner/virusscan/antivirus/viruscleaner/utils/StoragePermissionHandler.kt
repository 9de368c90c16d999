/*
 * Builds a title-less, non-cancellable permission dialog showing the given title and message. It
 * logs an analytics event when shown and for each choice, and sends three controls to one grant
 * action. Every event name starts with tag, so the calling screens can be told apart.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.PermissionRequestDialogBinding

/**
 * The storage permission dialog shared by the antivirus, junk clean and deep clean screens. Grant
 * opens the all-files access settings through `settingsLauncher` on Android 11 and above, and asks
 * for the two storage permissions through `permissionsLauncher` below that. Cancel closes the
 * calling screen.
 */
object StoragePermissionHandler {

    fun openPermissionDialog(
        activity: Activity,
        settingsLauncher: ActivityResultLauncher<Intent>,
        permissionsLauncher: ActivityResultLauncher<Array<String>>,
        message: String,
        title: String,
        tag: String,
        screen: Class<*>
    ) {
        val binding = PermissionRequestDialogBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.txtAllFilesAcces.text = title
        binding.txtDescription.text = message
        // The event name is tag, the screen's simple class name and "Showed"; e.g. tag "Scan" with
        // class Foo gives "Scan Foo Showed".
        CommonUtils.setFireBaseEvents(activity, "$tag ${screen.simpleName} Showed")

        // The dialog is dismissed before launching so it does not stay open behind the settings
        // screen or the system prompt.
        val grant = {
            CommonUtils.setFireBaseEvents(activity, "$tag Grant")
            dialog.dismiss()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The settings page for this package is tried first; if no activity handles it,
                // launch throws and the general all-files access list opens instead.
                try {
                    settingsLauncher.launch(
                        Intent(
                            Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:" + activity.packageName)
                        )
                    )
                } catch (e: Exception) {
                    settingsLauncher.launch(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
                }
            } else {
                permissionsLauncher.launch(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                )
            }
        }
        binding.btnPermissionRequest.setOnClickListener { grant() }
        binding.permGrant.setOnClickListener { grant() }
        // The switch grants only when turned on; turning it off does nothing.
        binding.permSwitch.setOnCheckedChangeListener { _, isChecked -> if (isChecked) grant() }

        binding.permCancel.setOnClickListener {
            CommonUtils.setFireBaseEvents(activity, "$tag Cancel")
            dialog.dismiss()
            // Cancel finishes the calling activity as well as closing the dialog.
            activity.finish()
        }
        dialog.show()
    }
}
