/*
 * Parses the bundled config.json asset into a shared Config when the application starts, so views
 * can look up their control definitions.
 */
package com.solrafen.snappii

import android.app.Application
import com.solrafen.snappii.config.Config
import com.solrafen.snappii.ui.view.SView
import org.json.JSONObject

class SnappiiApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        config = Config(JSONObject(assets.open("config.json").reader().use { it.readText() }))
    }

    companion object {
        private var config: Config? = null

        fun getConfig() = config
    }
}

/**
 * Yields null before onCreate has run or when the id has no entry.
 */
fun getControlById(view: SView<*>) = SnappiiApplication.getConfig()?.getControlById(view.controlId)
