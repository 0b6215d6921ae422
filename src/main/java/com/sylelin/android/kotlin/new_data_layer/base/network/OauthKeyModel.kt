/*
 * Holds fixed consumer credentials and access credentials as functions, read on each call.
 */
package com.sylelin.android.kotlin.new_data_layer.base.network

data class OauthKeyModel(
    val consumerKey: String,
    val consumerSecret: String,
    val accessKey: () -> String,
    val accessSecret: () -> String
)
