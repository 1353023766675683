/*
 * Room entity stored in the groups table, parcelable so a group can travel between Android
 * components.
 */
package com.jalmenia.settlements.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * The key maps to column _id and defaults to 0, so Room assigns an id when the group is inserted.
 */
@Entity(tableName = "groups")
@Parcelize
data class Group(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    val id: Long = 0,
    val created: Date,
    val updated: Date,
    val uuid: String?,
    val currency: Currency = Currency.USD,
    val avatar: String? = null,
    val description: String,
    val name: String,
    val position: Int,
    val isArchived: Boolean,
    val syncCode: String? = null,
    val gcmTopicId: String? = null,
    val isSynced: Boolean = false
) : Parcelable
