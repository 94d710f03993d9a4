/*
 * Links a form view to a PDF image overlay, and each subclass defines how syncOverlay updates it.
 */
package com.solrafen.snappii.ui.view.pdf.binder

import com.snappii.library.pdf.overlay.ImagePdfOverlay
import com.solrafen.snappii.ui.view.SView

abstract class ClickableOverlayBinder<T>(val formView: SView<T>, overlay: ImagePdfOverlay) {
    val controlId get() = formView.controlId

    abstract fun syncOverlay()
}
