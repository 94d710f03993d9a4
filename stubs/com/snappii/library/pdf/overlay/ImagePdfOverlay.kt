// Stand-in for the PDF library's image overlay, which no registry serves: it keeps what it is given.
package com.snappii.library.pdf.overlay

class ImagePdfOverlay {
    var isEnabled = true
    var isVisible = true
    @JvmField var description: String? = null
    @JvmField var value: String? = null

    fun setDescription(description: String?) { this.description = description }
    fun setValue(value: String?) { this.value = value }
}
