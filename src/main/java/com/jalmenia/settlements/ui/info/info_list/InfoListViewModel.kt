/*
 * Exposes one injected Info.List to an info screen as LiveData and turns clicks on its entries
 * into one-shot navigation events. The entries, the description and its visibility are all mapped
 * from the same list holder, so they always agree. Each kind of clicked entry feeds its own
 * SingleLiveEvent, which the screen observes to navigate.
 */
package com.jalmenia.settlements.ui.info.info_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.model.info.Info
import com.jalmenia.settlements.ui.base.BaseViewModel
import javax.inject.Inject

class InfoListViewModel @Inject constructor(
    private val items: Info.List,
) : BaseViewModel() {

    private val list = MutableLiveData(items)

    val infos: LiveData<List<Info>> = Transformations.map(list) { it.items }
    /**
     * True exactly when the list carries a description; a null description hides it.
     */
    val descriptionVisible: LiveData<Boolean> = Transformations.map(list) { it.description != null }
    val description: LiveData<Int?> = Transformations.map(list) { it.description }


    private val _navigateToListEvent = SingleLiveEvent<Info.List>()
    val navigateToListEvent: LiveData<Info.List> = _navigateToListEvent

    private val _navigateToInfoEvent = SingleLiveEvent<Info.Item>()
    val navigateToInfoEvent: LiveData<Info.Item> = _navigateToInfoEvent

    private val _navigateToSiteEvent = SingleLiveEvent<String>()
    val navigateToSiteEvent: LiveData<String> = _navigateToSiteEvent


    /**
     * A nested list opens another list screen and an item opens its detail, while a link passes on
     * only its url.
     */
    fun handleInfoItemClick(item: Info) {
        when (item) {
            is Info.List -> _navigateToListEvent.value = item
            is Info.Item -> _navigateToInfoEvent.value = item
            is Info.Link -> _navigateToSiteEvent.value = item.url
        }
    }

}
