/*
 * Extension functions on KakaoMap that add, update and remove circle polygons and icon labels in
 * named layers, and that move or fit the camera around them. Shape and label layers are looked up
 * by id and created on first use, so callers never create layers themselves. Objects are stored
 * under caller-given ids, and later update or remove calls find them through the same id and layer
 * id. The camera fit reads back only the default "layer" layers, so objects placed in other layers
 * are not included in it.
 */
package com.zenrarex.xkeeperMobile.ext

import android.graphics.Bitmap
import android.graphics.PointF

import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.LatLng
import com.kakao.vectormap.LatLngBounds
import com.kakao.vectormap.camera.CameraUpdateFactory
import com.kakao.vectormap.label.Label
import com.kakao.vectormap.label.LabelLayer
import com.kakao.vectormap.label.LabelLayerOptions
import com.kakao.vectormap.label.LabelOptions
import com.kakao.vectormap.label.LabelStyle
import com.kakao.vectormap.label.LabelStyles
import com.kakao.vectormap.shape.DotPoints
import com.kakao.vectormap.shape.Polygon
import com.kakao.vectormap.shape.PolygonOptions
import com.kakao.vectormap.shape.PolygonStyles
import com.kakao.vectormap.shape.PolygonStylesSet
import com.kakao.vectormap.shape.ShapeLayer
import com.kakao.vectormap.shape.ShapeLayerOptions
import com.kakao.vectormap.utils.MapUtils

object DomesticMapExtension {
    /*
    shape
     */
    private fun KakaoMap.getShapeLayer(layerId: String = "layer"): ShapeLayer? {
        // Returns null when the map has no shape manager. Otherwise it reads the layer again after
        // addLayer, so the caller gets the layer as the manager registered it.
        return this.shapeManager?.let {
            var layer = it.getLayer(layerId)

            if (layer == null) {
                it.addLayer(ShapeLayerOptions.from(layerId))

                layer = it.getLayer(layerId)
            }

            layer
        }
    }

    fun KakaoMap.addCircle(
        circleId: String = "circle",
        latitude: Double,
        longitude: Double,
        radius: Float,
        color: Int? = null,
        layerId: String = "layer"
    ): Polygon? {
        // Without a layer nothing is added and the caller gets null.
        val layer = getShapeLayer(layerId) ?: return null

        val pos = LatLng.from(latitude, longitude)
        // The circle is stored as dot points around the centre, and fitAllObjects later reads its
        // radius back from these points.
        val option = PolygonOptions.from(DotPoints.fromCircle(pos, radius))

        // Without a color the polygon keeps the default style.
        if (color != null) {
            option.setStylesSet(PolygonStylesSet.from(PolygonStyles.from(color)))
        }

        // This id is what updateCircle and removeCircle look up, paired with the same layerId.
        option.polygonId = circleId

        return layer.addPolygon(option)
    }

    fun KakaoMap.updateCircle(
        circleId: String = "circle",
        latitude: Double,
        longitude: Double,
        radius: Float,
        layerId: String = "layer"
    ) {
        val layer = getShapeLayer(layerId) ?: return
        // A failed lookup counts as a missing circle, so the update is silently skipped.
        val circle = runCatching { layer.getPolygon(circleId) }.getOrNull()
        val pos = LatLng.from(latitude, longitude)
        // Replacing the points keeps the polygon's id and style rather than creating a new shape.
        circle?.changeDotPoints(listOf(DotPoints.fromCircle(pos, radius)))
    }

    fun KakaoMap.removeCircle(circleId: String = "circle", layerId: String = "layer") {
        val layer = getShapeLayer(layerId) ?: return
        // Unlike updateCircle, the lookup here is not wrapped in runCatching.
        layer.remove(layer.getPolygon(circleId))
    }

    /*
    label
     */
    private fun KakaoMap.getLabelLayer(layerId: String = "layer"): LabelLayer? {
        // Same create-on-first-use lookup as getShapeLayer, but for label layers.
        return this.labelManager?.let {
            var layer = it.getLayer(layerId)

            if (layer == null) {
                it.addLayer(LabelLayerOptions.from(layerId))

                layer = it.getLayer(layerId)
            }

            layer
        }
    }

    fun KakaoMap.addIcon(
        markerId: String = "marker",
        latitude: Double,
        longitude: Double,
        iconId: Int,
        anchor: PointF? = null,
        layerId: String = "layer"
    ): Label? {
        val layer = getLabelLayer(layerId) ?: return null
        val pos = LatLng.from(latitude, longitude)

        // Each call registers a new style set with the label manager, and the anchor is set only
        // when one is given.
        val labelStyles: LabelStyles? = this.labelManager?.addLabelStyles(
            LabelStyles.from(
                LabelStyle.from(iconId).apply {
                    if (anchor != null) {
                        this.setAnchorPoint(anchor)
                    }
                }
            )
        )

        val option = LabelOptions.from(pos).setStyles(labelStyles)
        option.labelId = markerId

        return layer.addLabel(option)
    }

    fun KakaoMap.addIcon(
        markerId: String = "marker",
        latitude: Double,
        longitude: Double,
        icon: Bitmap,
        anchor: PointF? = null,
        layerId: String = "layer",
        tag: Any? = null
    ): Label? {
        val layer = getLabelLayer(layerId) ?: return null
        val pos = LatLng.from(latitude, longitude)

        val labelStyles: LabelStyles? = this.labelManager?.addLabelStyles(
            LabelStyles.from(
                LabelStyle.from(icon).apply {
                    if (anchor != null) {
                        this.setAnchorPoint(anchor)
                    }
                }
            )
        )

        val option = LabelOptions.from(pos).setStyles(labelStyles)
        option.labelId = markerId

        // The tag lets callers recognise this label later. Only the bitmap overload sets one.
        return layer.addLabel(option).apply {
            setTag(tag)
        }
    }

    fun KakaoMap.clearAllIcon() {
        // This drops whole label layers, not just labels. A later addIcon recreates the layer
        // through getLabelLayer.
        this.labelManager?.removeAllLabelLayer()
    }

    /*
    fit all objects
    (shape + label)
     */
    fun KakaoMap.fitAllObjects() {
        val boundsBuilder = LatLngBounds.Builder()


        // Only the default "layer" ids are read here, and reading them may create empty layers as
        // a side effect.
        this.getShapeLayer()?.allPolygons?.forEach { polygon ->
            polygon.dotPoints.forEach { dotPoints ->

                val basePosition = dotPoints.basePosition
                // The radius is truncated to Int, so 150.7 becomes 150 and the bounds come out
                // slightly tighter.
                val radius = dotPoints.points.radius.toInt()

                // The four end points at 0, 90, 180 and 270 degrees from the centre stand in for
                // the circle's extent.
                boundsBuilder.include(MapUtils.getEndPoint(basePosition, radius, Math.toRadians(0.0)))
                boundsBuilder.include(MapUtils.getEndPoint(basePosition, radius, Math.toRadians(90.0)))
                boundsBuilder.include(MapUtils.getEndPoint(basePosition, radius, Math.toRadians(180.0)))
                boundsBuilder.include(MapUtils.getEndPoint(basePosition, radius, Math.toRadians(270.0)))
            }
        }

        // Labels add only their single anchor position to the bounds.
        this.getLabelLayer()?.allLabels?.forEach { label ->
            boundsBuilder.include(label.position)
        }

        this.moveCamera(CameraUpdateFactory.fitMapPoints(boundsBuilder.build()))
    }

    fun KakaoMap.moveCamera(latitude: Double, longitude: Double, zoomLevel: Int) {
        // Centres the camera on the given point at the given zoom level in one update.
        moveCamera(CameraUpdateFactory.newCenterPosition(LatLng.from(latitude, longitude), zoomLevel))
    }
}
