/*
 * Holds one file entry read from JSON, with each property bound to its key by @SerializedName;
 * @Keep stops the shrinker from removing or renaming it.
 */
package com.valteno.thaismile.repository.model.responsemodel.NotiRelateModel

import androidx.annotation.Keep
import app.model.response.misc.EmptyModel
import com.google.gson.annotations.SerializedName

@Keep
data class FileModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("file_type")
    val file_type: String,
    @SerializedName("file_size")
    val file_size: EmptyModel,
    @SerializedName("data")
    val data: String,

)
