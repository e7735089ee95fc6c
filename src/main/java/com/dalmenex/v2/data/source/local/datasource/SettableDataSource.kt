/*
 * Creates one instance on the first getInstance call and returns that same instance on every later
 * call; the private constructor blocks creation elsewhere.
 */
package com.dalmenex.v2.data.source.local.datasource

import app.contract.SettableDataSourceApi

class SettableDataSource private constructor() : SettableDataSourceApi {
    companion object {
        private var instance: SettableDataSource? = null
        fun getInstance(): SettableDataSource {
            if (instance == null) {
                instance = SettableDataSource()
            }
            return instance!!
        }
    }
}
