/*
 * Keeps an image PDF overlay in step with a file-valued form view. syncOverlay reads the view's
 * current value and picks an image source and a description based on the concrete view type. It
 * then pushes the enabled state, visibility, description and image into the overlay. Empty values
 * fall back to a drawable URI, except in the final branch, where they give null.
 */
package com.solrafen.snappii.ui.view.pdf.binder

import android.util.Log
import com.snappii.library.pdf.overlay.ImagePdfOverlay
import com.snappii_corp.oilfield_pipe_volume_app.R
import com.solrafen.snappii.SnappiiApplication
import com.solrafen.snappii.getControlById
import com.solrafen.snappii.config.controls.CodeInput
import com.solrafen.snappii.config.controls.SnappiiButton
import com.solrafen.snappii.ui.view.SAudioInputView
import com.solrafen.snappii.ui.view.SCodeInputView
import com.solrafen.snappii.ui.view.SDocumentInputView
import com.solrafen.snappii.ui.view.SImageInputView
import com.solrafen.snappii.ui.view.SLocationInputView
import com.solrafen.snappii.ui.view.SVideoInputView
import com.solrafen.snappii.ui.view.SView
import com.solrafen.snappii.values.SDocumentValue
import com.solrafen.snappii.values.SFileValue
import com.solrafen.snappii.values.SVideoValue

/**
 * The overlay is held as a typed field and also passed to the superclass, so syncOverlay can use
 * the ImagePdfOverlay setters directly.
 */
class ImageFileOverlayBinder(
    formView: SView<SFileValue>,
    private val imagePdfOverlay: ImagePdfOverlay
) : ClickableOverlayBinder<SFileValue>(formView, imagePdfOverlay) {

    override fun syncOverlay() {
        val fileValue = formView.value
        // Only the audio, video and document branches replace this, and only when the value is
        // non-empty; every other case sends an empty description.
        var description: String? = ""
        // The branches are matched by runtime type in order; anything not listed, such as a
        // button, falls into else.
        val value = when (formView) {
            // overlay image for audio recorder input view
            is SAudioInputView -> {
                if (fileValue.isEmpty) {
                    "drawable://2131230948"
                } else {
                    // A remote path is used as the description itself; a local path gets a
                    // localized label naming the media kind.
                    description = if (fileValue.path.isHttpUrl()) {
                        fileValue.path
                    } else {
                        formView.context.resources.getString(R.string.pdfLinkedFile, "audio")
                    }
                    "drawable://2131230961"
                }
            }
            // overlay image for video recorder input view
            is SVideoInputView -> {
                if (fileValue.isEmpty) {
                    "drawable://2131230976"
                } else {
                    description = if (fileValue.path.isHttpUrl()) {
                        fileValue.path
                    } else {
                        formView.context.resources.getString(R.string.pdfLinkedFile, "video")
                    }
                    (fileValue as? SVideoValue)?.thumbnail ?: "drawable://2131230976"
                }
            }
            // overlay image for barcode scanner input view
            is SCodeInputView -> {
                // The QR flag comes from this view's control config; a missing control gives
                // false, so the non-QR placeholder is used.
                val qr = (getControlById(formView) as CodeInput?)?.isQRCode ?: false

                if (fileValue.isEmpty) {
                    if (qr) "drawable://2131230965" else "drawable://2131230906"
                } else {
                    // For a filled code value, its path is used directly as the overlay image.
                    fileValue.path
                }
            }
            // overlay image for image capturer input view
            is SImageInputView -> {
                if (fileValue.isEmpty) {
                    // Only type 2 selects the second placeholder; every other type gets the first.
                    if (formView.type != 2) "drawable://2131230937" else "drawable://2131230936"
                } else {
                    fileValue.path
                }
            }
            // overlay image for location input view
            is SLocationInputView -> {
                if (fileValue.isEmpty) {
                    "drawable://2131230942"
                } else {
                    fileValue.path
                }
            }
            // overlay image for document input view
            is SDocumentInputView -> {
                // The empty placeholder is supplied by the view instead of a fixed resource.
                if (fileValue.isEmpty) {
                    "drawable://${formView.emptyDrawableRes}"
                } else {
                    description = if (fileValue.path.isHttpUrl()) {
                        fileValue.path
                    } else {
                        formView.context.resources.getString(R.string.pdfLinkedFile, "document")
                    }
                    (fileValue as? SDocumentValue)?.previewPath ?: "drawable://${formView.emptyDrawableRes}"
                }
            }
            // overlay image for button as input view
            else -> {
                // An empty value gives no image. Otherwise, a null path falls back to the
                // configured button's imageUrl, and a missing config or control gives null.
                if (fileValue.isEmpty) {
                    null
                } else {
                    //handle showing overlay image for button clicks
                    fileValue.path
                        ?:(SnappiiApplication.getConfig()
                            ?.getControlById(controlId) as SnappiiButton?)
                            ?.imageUrl
                }
            }
        }

        Log.d("PDF",   "$value ${description}")
        imagePdfOverlay.apply {
            isEnabled = formView.isViewEnabled
            isVisible = formView.isVisible
            setDescription(description)
            setValue(value)
        }
    }

    /**
     * A null receiver gives false. The check is a plain prefix match, so "https" paths match too.
     */
    private fun String?.isHttpUrl() = this?.startsWith("http") ?: false
}
