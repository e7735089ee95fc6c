/*
 * Builds one instance when the companion initializes and returns it from every getInstance call.
 */
package com.dalmenex.v2.data.source.local.datasource

import app.contract.LocalDataSource

class SingletonDataSource : LocalDataSource {
    companion object {
        private val instance = SingletonDataSource()
        fun getInstance() = instance
    }
}
