/*
 * Carries an id and 24 nullable string settings for building a dynamic link, including utm
 * tracking values, and makes them Parcelable so they can travel between Android components.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, because a
 * Parcel holds values by position and not by name.
 */
package com.jalmenia.settlements.model.deeplinks

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field is a mutable var with a default: id starts at 1 and each string at null, so
 * DynamicLinksParameters() builds an empty set. forcedRedirectEnabled is kept as a String, not a
 * Boolean.
 */
data class DynamicLinksParameters(
    var id: Long = 1,

    ///////////////// Dynamic Links API Parameters //////////////////////////////////
    var domainUriPrefix: String? = null,

    var androidFallbackUrl: String? = null,

    var androidMinimumVersion: String? = null,

    var appStoreId: String? = null,

    var iosFallbackUrl: String? = null,

    var customScheme: String? = null,

    var ipadFallbackUrl: String? = null,

    var ipadBundleId: String? = null,

    var iosMinimumVersion: String? = null,

    var forcedRedirectEnabled: String? = null,

    var userTitle: String? = null,

    var userDescription: String? = null,

    var userImageUrl: String? = null,

    var groupTitle: String? = null,

    var groupDescription: String? = null,

    var groupImageUrl: String? = null,

    ////////////////// utm ////////////////////

    var source: String? = null,

    var medium: String? = null,

    var campaign: String? = null,

    var term: String? = null,

    var content: String? = null,

    var providerToken: String? = null,

    var affiliateToken: String? = null,

    var campaignToken: String? = null,

	): Parcelable {
    /**
     * Returning 0 tells Android that none of the written values are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id first, then the 24 strings in constructor order; flags is not used. A null string
     * is written as a null marker and comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(domainUriPrefix)
            writeString(androidFallbackUrl)
            writeString(androidMinimumVersion)
            writeString(appStoreId)
            writeString(iosFallbackUrl)
            writeString(customScheme)
            writeString(ipadFallbackUrl)
            writeString(ipadBundleId)
            writeString(iosMinimumVersion)
            writeString(forcedRedirectEnabled)
            writeString(userTitle)
            writeString(userDescription)
            writeString(userImageUrl)
            writeString(groupTitle)
            writeString(groupDescription)
            writeString(groupImageUrl)
            writeString(source)
            writeString(medium)
            writeString(campaign)
            writeString(term)
            writeString(content)
            writeString(providerToken)
            writeString(affiliateToken)
            writeString(campaignToken)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it rebuilds the object.
     */
    companion object CREATOR : Parcelable.Creator<DynamicLinksParameters> {
        override fun createFromParcel(parcel: Parcel): DynamicLinksParameters =
            with(parcel) {
               // Arguments are positional: readLong fills id, then the 24 readString calls fill
               // domainUriPrefix through campaignToken. A new field must go in at the same
               // position here and in writeToParcel; otherwise every later value lands in the
               // wrong property.
               DynamicLinksParameters(
                   readLong(),
                   readString(),
                   readString(),
                   readString(),
                   readString(),
                   readString(),
                   readString(),
                   readString(),
                   readString(),
                   readString(),
                   readString(),
                   readString(),
                   readString(),
                   readString(),
                   readString(),
                   readString(),
                   readString(),
                   readString(),
                   readString(),
                   readString(),
                   readString(),
                   readString(),
                   readString(),
                   readString(),
                   readString()
               )
           }


        /**
         * Gives back an array of the requested size with every slot set to null.
         */
        override fun newArray(size: Int): Array<DynamicLinksParameters?> = arrayOfNulls(size)
    }


}
