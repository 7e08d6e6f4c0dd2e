/*
 * Groups the player event interactor with the callbacks for user actions and player readiness into
 * one value that can be passed around. Being a data class, its equality compares each callback
 * with equals, so two instances built from separately created lambdas count as unequal.
 */
package com.elriro.component.video.content.ui.adapter.recyclerView

import com.prinotra.vottak.video.player.event.domain.IPlayerEventInteractor
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import com.elriro.component.video.content.domain.params.VideoData
import com.elriro.component.video.content.ui.data.RateUIData

data class VideosRecyclerData(
    val playerEventInteractor: IPlayerEventInteractor,
    val shareVideoClick: (VideoData) -> Unit,
    val rateVideoClick: (RateUIData) -> Unit,
    val commentClick: (VideoData) -> Unit,
    val authorAvatarClick: () -> Unit,
    val playerReady: (Int) -> Unit,
    val onCategoryClicked: (Long) -> Unit,
    val hashTagClicked: (String) -> Unit,
    val changeToGridClicked: () -> Unit,
    val gridItemClicked: (Int) -> Unit,
    val onCollectionClicked: (Long) -> Unit,
    val premiumPromoAnimClicked: () -> Unit,
    val followClicked: (AuthorLiteData) -> Unit,
    val premiumIconClicked: (AuthorLiteData) -> Unit,
    val streamClicked: () -> Unit
)
