/*
 * Turns one video response into domain video data. Null strings and lists become empty ones, and a
 * missing user becomes an empty author response before author mapping. Collections go through the
 * collection mapper one by one. Category ids are looked up in the dictionary, which is why mapping
 * is suspend.
 */
package com.elriro.component.video.content.data.mapper

import com.prinotra.vottak.common.mapper.MapperAsync
import com.elriro.component.dictionary.domain.data.model.CategoryData
import com.elriro.component.dictionary.domain.useCases.DictionaryInteractor
import com.elriro.component.profile.author_lite.data.AuthorLiteMapper
import com.elriro.component.profile.author_lite.data.AuthorLiteResponse
import com.elriro.component.video.content.data.pojo.response.VideoDataResponse
import com.elriro.component.video.content.domain.params.VideoData
import javax.inject.Inject

class VideoDataMapper @Inject constructor(
    private val authorDataMapper: AuthorLiteMapper,
    private val dictionaryInteractor: DictionaryInteractor,
    private val collectionDataMapper: CollectionDataMapper
) : MapperAsync<VideoDataResponse, VideoData> {
    override suspend fun map(from: VideoDataResponse): VideoData {
        return with(from) {
            VideoData(
                url = url.orEmpty(),
                likes = likes,
                dislikes = dislikes,
                categories = categoryList.orEmpty(),
                // Category ids resolved against the dictionary
                formattedCategories = categoryList?.parseCategories().orEmpty(),
                tagList = tagList.orEmpty(),
                rating = rating,
                author = authorDataMapper.map(user ?: AuthorLiteResponse()),
                commentCount = comments,
                share = share,
                firstFrame = firstFrame.orEmpty(),
                description = description.orEmpty(),
                fileName = fileName.orEmpty(),
                directLink = directLink,
                collections = collections?.map { collectionDataMapper.map(it) }.orEmpty()
            )
        }
    }

    /**
     * Keeps each dictionary category whose id appears in the receiver, so the result follows
     * dictionary order and drops unknown ids. For example, ids [5, 2, 9] against a dictionary of
     * 2, 3, 5 give [2, 5]. A null category list skips this call, so the dictionary is not queried.
     */
    private suspend fun List<Long>.parseCategories(): List<CategoryData> {
        val allCategories = dictionaryInteractor.getCategories()

        return mutableListOf<CategoryData>().apply {
            allCategories.forEach { category ->
                if (this@parseCategories.contains(category.id)) {
                    this@apply.add(category)
                }
            }
        }
    }
}
