/*
 * Mutable podcast player state for the UI; PlayerService writes isPlaying through
 * PodcastDetailActivity.playerInfo.
 */
package es.pelrevia.rentabilibar.presentation.home.news.podcast

import app.model4.NewsItem

data class PlayerInfo(
    var currentPosition: Long = 0,
    var remaindTime: String = "",
    var currentSpeed: Float = 1.0F,
    var sharePodcastMedia: String = "",
    var isActive: Boolean = false,
    var track: NewsItem.Article? = null,
    var isPlaying: Boolean = false
)
