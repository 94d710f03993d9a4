/*
 * Provides the base Android view for a form field, carrying its control id and a mutable typed
 * value, and exposes its enabled and visible state as read-only properties. Each input kind
 * subclasses it with an SFileValue, and two kinds take one extra constructor value. Code elsewhere
 * reads these properties and the control id, for example to look up the control's config.
 */
package com.solrafen.snappii.ui.view

import android.content.Context
import android.view.View
import com.solrafen.snappii.values.SFileValue

open class SView<T>(context: Context, val controlId: String, var value: T) : View(context) {
    val isViewEnabled get() = isEnabled
    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both read as false.
     */
    val isVisible get() = visibility == VISIBLE
}

class SAudioInputView(context: Context, controlId: String, value: SFileValue) : SView<SFileValue>(context, controlId, value)

class SVideoInputView(context: Context, controlId: String, value: SFileValue) : SView<SFileValue>(context, controlId, value)

class SCodeInputView(context: Context, controlId: String, value: SFileValue) : SView<SFileValue>(context, controlId, value)

class SImageInputView(context: Context, controlId: String, value: SFileValue, val type: Int) :
    SView<SFileValue>(context, controlId, value)

class SLocationInputView(context: Context, controlId: String, value: SFileValue) : SView<SFileValue>(context, controlId, value)

class SDocumentInputView(context: Context, controlId: String, value: SFileValue, val emptyDrawableRes: Int) :
    SView<SFileValue>(context, controlId, value)
