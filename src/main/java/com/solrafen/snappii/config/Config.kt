/*
 * Turns the config JSON entry stored under a control id into a typed Control.
 */
package com.solrafen.snappii.config

import com.solrafen.snappii.config.controls.CodeInput
import com.solrafen.snappii.config.controls.Control
import com.solrafen.snappii.config.controls.SnappiiButton
import org.json.JSONObject

class Config(private val json: JSONObject) {

    fun getControlById(id: String): Control? = json.optJSONObject(id)?.run {
        // Any type other than "code" becomes a button; a missing key makes the org.json getters
        // throw.
        if (getString("type") == "code") CodeInput(getBoolean("isQRCode")) else SnappiiButton(getString("imageUrl"))
    }
}
