/*
 * File-backed field values whose emptiness defaults to a null path but can be passed explicitly.
 */
package com.solrafen.snappii.values

open class SFileValue(val path: String?, val isEmpty: Boolean = path == null)

class SVideoValue(path: String?, val thumbnail: String?) : SFileValue(path)

class SDocumentValue(path: String?, val previewPath: String?) : SFileValue(path)
