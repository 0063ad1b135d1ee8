/*
 * Models a serialized payload whose "type" and "post_id" keys map to these two fields.
 */
package com.velretec.bzwang

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so a payload missing either key fails to decode.
 */
@Keep
@Serializable
data class PushExtra(
    @SerialName("type")
    val contentType: String,
    @SerialName("post_id")
    val postID: Int
)
