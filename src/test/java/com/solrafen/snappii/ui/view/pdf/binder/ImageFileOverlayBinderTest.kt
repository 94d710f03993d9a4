package com.solrafen.snappii.ui.view.pdf.binder

import android.view.View
import com.snappii.library.pdf.overlay.ImagePdfOverlay
import com.solrafen.snappii.SnappiiApplication
import com.solrafen.snappii.ui.view.*
import com.solrafen.snappii.values.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageFileOverlayBinderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val empty = SFileValue(null)
    private val file = SFileValue("/a.jpg")

    /**
     * Builds a new binder and overlay for each call, syncs once and returns the overlay for
     * inspection.
     */
    private fun sync(view: SView<SFileValue>) = ImagePdfOverlay().also { ImageFileOverlayBinder(view, it).syncOverlay() }

    @Test
    fun appStarts() {
        assertTrue(app is SnappiiApplication)
        // Config is non-null only after onCreate has read config.json, so this proves the real
        // application class started.
        assertNotNull(SnappiiApplication.getConfig())
    }

    @Test
    fun audioAndDescriptions() {
        assertEquals("drawable://2131230948", sync(SAudioInputView(app, "a", empty)).value)
        val recorded = sync(SAudioInputView(app, "a", file))
        assertEquals("drawable://2131230961", recorded.value)
        assertEquals("Linked audio file", recorded.description)
        // A URL-like path is expected as the description itself, not the generic linked-file text.
        assertEquals("https://a.mp3", sync(SAudioInputView(app, "a", SFileValue("https://a.mp3"))).description)
        assertEquals("Linked video file", sync(SVideoInputView(app, "v", file)).description)
    }

    @Test
    fun videoAndDocumentFallBackToPlaceholder() {
        assertEquals("drawable://2131230976", sync(SVideoInputView(app, "v", empty)).value)
        // A path without a thumbnail still gets the empty placeholder; only a thumbnail replaces
        // it.
        assertEquals("drawable://2131230976", sync(SVideoInputView(app, "v", SVideoValue("/v.mp4", null))).value)
        assertEquals("/v.jpg", sync(SVideoInputView(app, "v", SVideoValue("/v.mp4", "/v.jpg"))).value)
        assertEquals("drawable://7", sync(SDocumentInputView(app, "d", empty, 7)).value)
        assertEquals("drawable://7", sync(SDocumentInputView(app, "d", SDocumentValue("/d.pdf", null), 7)).value)
        val document = sync(SDocumentInputView(app, "d", SDocumentValue("/d.pdf", "/d.png"), 7))
        assertEquals("/d.png", document.value)
        assertEquals("Linked document file", document.description)
    }

    @Test
    fun codeImageAndLocation() {
        assertEquals("drawable://2131230965", sync(SCodeInputView(app, "qrCode", empty)).value)
        // Only the control id differs from the case above, and an unknown id gets the same result
        // as barcode.
        assertEquals("drawable://2131230906", sync(SCodeInputView(app, "barcode", empty)).value)
        assertEquals("drawable://2131230906", sync(SCodeInputView(app, "unknown", empty)).value)
        // The image view's type, 1 or 2, picks between two placeholders.
        assertEquals("drawable://2131230937", sync(SImageInputView(app, "i", empty, 1)).value)
        assertEquals("drawable://2131230936", sync(SImageInputView(app, "i", empty, 2)).value)
        assertEquals("drawable://2131230942", sync(SLocationInputView(app, "l", empty)).value)
        for (view in listOf(SCodeInputView(app, "qrCode", file), SImageInputView(app, "i", file, 2), SLocationInputView(app, "l", file))) {
            assertEquals("/a.jpg", sync(view).value)
        }
    }

    @Test
    fun button() {
        // A plain SView gets no placeholder, so an empty value leaves the overlay value null.
        assertNull(sync(SView(app, "submit", empty)).value)
        // A null path marked not empty expects the submit id's image URL instead of a path.
        assertEquals("https://host/submit.png", sync(SView(app, "submit", SFileValue(null, false))).value)
        assertEquals("/a.jpg", sync(SView(app, "submit", file)).value)
    }

    @Test
    fun overlayFollowsViewState() {
        // The overlay starts enabled and visible, so this passes only if syncing copies the
        // disabled, GONE view state.
        assertFalse(sync(SAudioInputView(app, "a", empty).apply { isEnabled = false; visibility = View.GONE }).run { isEnabled || isVisible })
    }

    @Test
    fun placeholderIdsAreDrawables() {
        // Every placeholder id expected above must resolve to a drawable in the app resources.
        for (id in listOf(2131230906, 2131230936, 2131230937, 2131230942, 2131230948, 2131230961, 2131230965, 2131230976)) {
            assertNotNull(app.getDrawable(id))
        }
    }
}
