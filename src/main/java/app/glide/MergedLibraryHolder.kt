package app.glide

import app.check.Preconditions
import app.collection.EmptyObjectIntMap
import app.collection.ObjectIntMap
import app.di2.AdPage
import app.di2.PageProvider
import app.http.Protocol
import app.layout.IndexSearch
import app.layout.IntervalNode
import app.layout.IntervalValue
import app.model5.AdInfo
import app.ranking.GradientStops
import app.render.ColorStateListInflater
import app.render.GradientStyleable
import app.render.ResourceAttributes
import app.schedule.TaskScheduler
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import app.serial.json.NoPathElement
import app.target.ScheduleTarget
import app.task.ScheduledTask
import app.vector.NodeArray
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.DisplayMetrics
import android.util.Xml
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import java.io.IOException
import kotlinx.coroutines.sync.Mutex
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException


/**
 * The kinds of the ColorDrawableHolder bag that the minifier merged in from libraries: Compose's
 * interval list and nearest-range key index, androidx.core's complex colour inflation, OkHttp's
 * status line, kotlinx.serialization's JSON path, a paging page store, a token result builder and
 * a delayed task. Nothing in the app calls them; they need Compose and library internals that the
 * build does not have. kind, data, extra and size mean something different for each kind.
 */
class MergedLibraryHolder {
  @JvmField val kind: Int
  @JvmField var data: Any? = null
  @JvmField var extra: Any? = null
  @JvmField var size = 0

  /**
   * Leaves data and extra null and size 0. Callers fill them in afterwards, as build() expects of
   * a long in extra and a string in data.
   */
  constructor(kind: Int, marker: Boolean) {
    this.kind = kind
  }

  constructor(position: Int) {
    kind = position
    // Kind 6 keeps pages in a PageProvider guarded by a Mutex. size -1 means no page index has
    // been applied yet.
    if (position == 6) {
      data = PageProvider()
      extra = Mutex()
      size = -1
    } else {
      // Other kinds start an interval list: size is the running item total and extra caches the
      // last node found.
      data = NodeArray(arrayOfNulls<IntervalNode>(16))
    }
  }

  constructor(version: Protocol, code: Int, message: String?) {
    kind = 7
    data = version
    size = code
    extra = message
  }

  constructor(nearestRange: IntRange, intervalContent: LazyLayoutIntervalContent<*>) {
    kind = 2
    val intervals = intervalContent.intervals
    val start = nearestRange.first
    if (start < 0) {
      Preconditions.throwIllegalState("negative nearestRange.first")
    }
    val lastIndex = intervals.size - 1
    // The end is clamped to the last interval index. A range lying wholly past the content becomes
    // the empty result.
    val end = minOf(nearestRange.last, lastIndex)
    if (end < start) {
      data = EmptyObjectIntMap
      extra = arrayOfNulls<Any>(0)
      size = 0
    } else {
      val storage = arrayOfNulls<Any>(end - start + 1)
      extra = storage
      // size stores the first index, so getElement maps index i to slot i - size. For example,
      // start 10 and end 12 give 3 slots, and index 11 reads slot 1.
      size = start
      val intMap = ObjectIntMap<Any>(storage.size)
      // Records the key of every index of the node that lies inside the nearest range.
      val appender: (IntervalNode) -> Unit = { node ->
        val from = maxOf(start, node.start)
        val to = minOf(end, node.start + node.size - 1)
        for (index in from..to) {
          val key = node.value.getKey(index - node.start)
          intMap.set(key, index)
          storage[index - start] = key
        }
      }
      if (start !in 0 until intervals.size) {
        Preconditions.throwIndexOutOfBounds("Index ${start}, size ${intervals.size}")
      }
      if (end !in 0 until intervals.size) {
        Preconditions.throwIndexOutOfBounds("Index ${end}, size ${intervals.size}")
      }
      if (end < start) {
        Preconditions.throwIllegalArgument("toIndex ($end) should be not smaller than fromIndex ($start)")
      }

      val rootNodes = intervals.data as NodeArray
      // Starts at the node holding start and advances by node sizes while the node begins at or
      // before end. This relies on each node starting where the previous one ended.
      var index = IndexSearch.find(start, rootNodes)
      var nodeStart = (rootNodes.items[index] as IntervalNode).start
      while (nodeStart <= end) {
        val node = rootNodes.items[index] as IntervalNode
        appender.invoke(node)
        nodeStart += node.size
        index++
      }
      data = intMap
    }
  }

  constructor(shader: Shader?, colorStateList: ColorStateList?, defaultColor: Int) {
    kind = 12
    data = shader
    extra = colorStateList
    size = defaultColor
  }

  constructor(target: ScheduleTarget) {
    kind = 11
    // extra keeps whatever TaskScheduler.schedule returns for this delayed task.
    extra = TaskScheduler.schedule(150, ScheduledTask(6, this))
    data = target
  }

  companion object {
    @Throws(IOException::class, XmlPullParserException::class)
    @JvmStatic
    fun createFromXml(resources: Resources, resId: Int, theme: Resources.Theme?): MergedLibraryHolder {
      var result: MergedLibraryHolder? = null

      val parser = resources.getXml(resId)
      val attrs = Xml.asAttributeSet(parser)

      var type: Int
      // Skips everything up to the root start tag. A document with no element at all ends with the
      // exception below.
      while (((parser.next().also { type = it } != XmlPullParser.START_TAG)) && (type != XmlPullParser.END_DOCUMENT)) {
        // Skip everything before the root tag.
      }
      if ((type != XmlPullParser.START_TAG)) {
        throw XmlPullParserException("No start tag found")
      }

      val name = parser.name
      if ((name == "selector")) {
        val colorStateList = ColorStateListInflater.inflate(resources, parser, attrs, theme)
        // A selector gives a colour state list and its default colour and no shader.
        result = MergedLibraryHolder(null, colorStateList, colorStateList.defaultColor)
      } else if ((name == "gradient")) {
        val drawableTag = parser.name
        if ((drawableTag != "gradient")) {
          throw XmlPullParserException(parser.positionDescription + ": invalid gradient color tag " + drawableTag)
        }
        val styledAttrs = ResourceAttributes.obtain(resources, theme, attrs, GradientStyleable.GRADIENT)
        // Each attribute is read only when present in the XML and otherwise defaults to 0.
        val startX = if ((!ResourceAttributes.has(parser, "startX"))) 0f else styledAttrs.getFloat(8, 0f)
        val startY = if ((!ResourceAttributes.has(parser, "startY"))) 0f else styledAttrs.getFloat(9, 0f)
        val endX = if ((!ResourceAttributes.has(parser, "endX"))) 0f else styledAttrs.getFloat(10, 0f)
        val endY = if ((!ResourceAttributes.has(parser, "endY"))) 0f else styledAttrs.getFloat(11, 0f)
        val centerX = if ((!ResourceAttributes.has(parser, "centerX"))) 0f else styledAttrs.getFloat(3, 0f)
        val centerY = if ((!ResourceAttributes.has(parser, "centerY"))) 0f else styledAttrs.getFloat(4, 0f)
        val shapeType = if ((!ResourceAttributes.has(parser, "type"))) 0 else styledAttrs.getInt(2, 0)
        val startColor = if ((!ResourceAttributes.has(parser, "startColor"))) 0 else styledAttrs.getColor(0, 0)
        val centerColorDefined = ResourceAttributes.has(parser, "centerColor")
        val centerColor = if ((!ResourceAttributes.has(parser, "centerColor"))) 0 else styledAttrs.getColor(7, 0)
        val endColor = if ((!ResourceAttributes.has(parser, "endColor"))) 0 else styledAttrs.getColor(1, 0)
        val tileMode = if ((!ResourceAttributes.has(parser, "tileMode"))) 0 else styledAttrs.getInt(6, 0)
        val gradientRadius = if ((!ResourceAttributes.has(parser, "gradientRadius"))) 0f else styledAttrs.getFloat(5, 0f)
        styledAttrs.recycle()

        val innerDepth = parser.depth + 1
        val offsetList: MutableList<Float?> = ArrayList(20)
        val colorList: MutableList<Int?> = ArrayList(20)
        while (true) {
          val currentType = parser.next()
          // Stops at the gradient's own end tag. Only direct item children are read, so deeper
          // tags are ignored.
          if (currentType == XmlPullParser.END_DOCUMENT || (parser.depth < innerDepth && currentType == XmlPullParser.END_TAG)) {
            break
          }
          if (((currentType == XmlPullParser.START_TAG)) && (parser.depth <= innerDepth) && ((parser.name == "item"))) {
            val typedArray = ResourceAttributes.obtain(resources, theme, attrs, GradientStyleable.ITEM)
            val hasColor = typedArray.hasValue(0)
            val hasOffset = typedArray.hasValue(1)
            if (!hasColor || !hasOffset) {
              throw XmlPullParserException(
                      parser.positionDescription + ": <item> tag requires a 'color' attribute and a 'offset' attribute!"
              )
            } else {
              val color = typedArray.getColor(0, 0)
              val offset = typedArray.getFloat(1, 0f)
              typedArray.recycle()
              colorList.add(color)
              offsetList.add(offset)
            }
          }
        }

        var colors: GradientStops? = null
        // Explicit item stops take precedence over start, center and end colours.
        if (0 < colorList.size) {
          colors = GradientStops()
          val size = colorList.size
          colors.colors = IntArray(size)
          colors.offsets = FloatArray(size)
          var i = 0
          while (i < size) { (colors.colors as IntArray)[i] = colorList[i]!!; (colors.offsets as FloatArray)[i] = offsetList[i]!!; i++ }
        }

        if (colors == null) {
          colors = GradientStops()
          // With a center colour the stops are start 0, center 0.5, end 1.
          if (centerColorDefined) {
            colors.colors = intArrayOf(startColor, centerColor, endColor)
            colors.offsets = floatArrayOf(0f, 0.5f, 1f)
          } else {
            colors.colors = intArrayOf(startColor, endColor)
            colors.offsets = floatArrayOf(0f, 1f)
          }
        }

        val shader: Shader?
        when (shapeType) {
          1 -> {
            if ((gradientRadius <= 0f)) {
              throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
            }
            shader = RadialGradient(centerX, centerY, gradientRadius, colors.colors as IntArray, colors.offsets as FloatArray, tileModeFromXML(tileMode))
          }
          2 -> shader = SweepGradient(centerX, centerY, colors.colors as IntArray, colors.offsets as FloatArray)
          else -> shader = LinearGradient(startX, startY, endX, endY, colors.colors as IntArray, colors.offsets as FloatArray, tileModeFromXML(tileMode))
        }
        result = MergedLibraryHolder(shader, null, 0)
      }
      else {
        throw XmlPullParserException(parser.positionDescription + ": unsupported complex color tag " + name)
      }

      return result!!
    }

    /**
     * Values outside 1 and 2 fall back to CLAMP.
     */
    private fun tileModeFromXML(tileMode: Int): Shader.TileMode =
      when (tileMode) {
        1 -> Shader.TileMode.REPEAT
        2 -> Shader.TileMode.MIRROR
        else -> Shader.TileMode.CLAMP
      }

    // Each entry takes three longs: packed left/top, packed right/bottom, and flags with parent and item ids.
    @JvmStatic
    fun appendEntry(holder: MergedLibraryHolder, itemId: Int, left: Int, top: Int, right: Int, bottom: Int, parentId: Int) {
      val arr = holder.data as LongArray
      val index = holder.size
      // size counts longs in use, three per entry. The arrays grow to double or to the needed
      // length, and extra is kept the same length as data.
      holder.size += 3

      if (arr.size <= holder.size) {
        val newSize = maxOf(arr.size * 2, holder.size)
        holder.data = arr.copyOf(newSize)
        holder.extra = (holder.extra as LongArray).copyOf(newSize)
      }

      val m = holder.data as LongArray

      // Left sits in the high 32 bits and top in the low 32 bits. The second long holds right high
      // and bottom low.
      m[index] = (left.toLong() shl 32) or (top.toLong() and 0xffffffffL)
      m[index + 1] = (bottom.toLong() and 0xffffffffL) or (right.toLong() shl 32)
      val parent = parentId and 0x3ffffff
      // Bit 61 is always set. Bits 26 to 51 hold the parent and bits 0 to 25 hold the item id,
      // both masked to 26 bits.
      m[index + 2] = (1L shl 61) or (parent.toLong() shl 26) or (itemId.toLong() and 0x3ffffff)

      // A negative parentId is still stored, masked, but links to no earlier entry.
      if (parentId < 0) {
        return
      }
      // Store the distance back to the nearest earlier entry with the same parent.
      var i = index - 3
      while (i >= 0) {
        val startIndex = i + 2
        val l = m[startIndex]
        // Matches the earlier entry whose item id equals this parent. That entry's bits 52 to 60
        // get the gap to the new entry, so an entry at 3 followed by one at 9 stores 6. Gaps over
        // 511 wrap.
        if ((l.toInt() and 0x3ffffff) == parent) {
          m[startIndex] = (l and (0x1ffL shl 52).inv()) or ((index - i and 0x1ff).toLong() shl 52)
          return
        }
        i -= 3
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun buildPath(): String {
    val stringBuilder = StringBuilder("$")
    // Inclusive of size, so size is the index of the deepest element in use.
    for (i in 0..size) {
      val name: Any? = (data as Array<Any?>)[i]
      if ((name is SerialDescriptor)) {
        if ((name.kind) == StructureKind.LIST) {
          // -1 marks a list element with no index yet, and nothing is printed for it.
          if (((extra as IntArray)[i]) != -1) {
            stringBuilder.append("[")
                    .append(((extra as IntArray)[i]))
                    .append("]")
          }
        }
        else {
          val index = (extra as IntArray)[i]
          if (index >= 0) {
            stringBuilder.append(".").append(name.getElementName(index))
          }
        }
      }
      else if ((name !== NoPathElement)) {
        // Other keys print as ['key'], giving paths such as $.items[2]['k'].
        stringBuilder.append("['").append(name).append("']")
      }
    }
    return stringBuilder.toString()
  }

  suspend fun collectItems(): List<IndexedValue<AdPage>> {
    val mutex = extra as Mutex
    mutex.lock(null)

    try {
      val provider = data as PageProvider

      val pageCount = provider.items
      // Numbers the pages so the last one gets index size. For example, size 9 with 3 pages gives
      // 7, 8 and 9.
      val offset = size - pageCount.size + 1
      val result =
              pageCount.mapIndexed { i: Int, page: AdPage ->
                IndexedValue(i + offset, page)
              }

      return result
    }
    finally {
      mutex.unlock(null)
    }
  }

  override fun toString(): String =
          when (kind) {
            5 -> buildPath()
            7 ->
                StringBuilder()
                        .apply {
                          // Any protocol other than HTTP_1_0 prints as HTTP/1.1. A null message is
                          // appended as the text null.
                          if ((data as Protocol? === Protocol.HTTP_1_0)) append("HTTP/1.0") else append("HTTP/1.1")
                          append(' ')
                          append(size)
                          append(' ')
                          append(extra as String?)
                        }.toString()
            else -> super.toString()
          }

  fun appendRange(size: Int, action: IntervalValue) {
    if (size < 0) {
      Preconditions.throwIllegalArgument("size should be >=0")
    }
    // Zero-length ranges add no node, so every node covers at least one index.
    if (size == 0) {
      return
    }
    // A new node begins at the current total. For example, ranges of 3 and then 5 give nodes at 0
    // and 3, and a total of 8.
    val intervalNode =
            IntervalNode(
                    this.size, size,
                    action
            )
    val nodes: NodeArray = data as NodeArray
    this.size += size
    nodes.add(intervalNode)
  }

  fun build(): AdInfo {
    val missing = if (extra as Long? == null) " tokenExpirationTimestamp" else ""
    if (missing.isNotEmpty()) {
      throw IllegalStateException("Missing required properties:" + missing)
    }
    val tokenExpirationTimestamp: Long = extra as Long
    return AdInfo(
            size,
            tokenExpirationTimestamp,
            data as String?,
    )
  }

  fun getSegmentForIndex(index: Int): IntervalNode {
    if (index !in 0 until this.size) {
      Preconditions.throwIndexOutOfBounds("Index $index, size ${this.size}")
    }

    // The last node returned is checked first, which speeds up repeated lookups within one node.
    val cache = this.extra as IntervalNode?
    if (cache != null) {
      val cacheStart = cache.start
      if ((index >= cacheStart) && (index < cacheStart + cache.size))
        return cache
    }

    val nodes = this.data as NodeArray
    val nodeIndex = IndexSearch.find(index, nodes)
    return (nodes.items[nodeIndex] as IntervalNode).also { this.extra = it }
  }

  /**
   * True only when there is no shader and the colour state list changes with state.
   */
  fun hasStatefulTint(): Boolean = data as Shader? == null && (extra as ColorStateList?)?.isStateful == true

  fun indexOf(key: Any?): Int {
    @Suppress("UNCHECKED_CAST")
    return with(data as ObjectIntMap<Any?>) {
      val slot = find(key)
      // Returns -1 for keys outside the nearest range.
      if (slot >= 0) values[slot] else -1
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun getElement(index: Int): Any? =
          with(index - size) {
            // Indexes before the first index or past the stored keys give null.
            if (this@with < 0 || this@with > (extra as Array<Any?>).size - 1) null else (extra as Array<Any?>)[this@with]
          }

  suspend fun applyItem(item: IndexedValue<AdPage>) {
    val mutex = this.extra as Mutex
    mutex.lock(null)

    try {
      // Written under the same lock as collectItems, so numbering sees the page and its index
      // together.
      size = item.index
      (data as PageProvider).apply(item.value)
    }
    finally {
      mutex.unlock(null)
    }
  }

  fun findBounds(itemId: Int, callback: (Int, Int, Int, Int) -> Unit) {
    val target = itemId and 0x3ffffff
    val entries = data as LongArray
    val count = size
    var i = 0
    // Scans only the first size longs, three at a time. It reports left, top, right and bottom for
    // the first entry with this item id, and does not call back if none matches.
    while (i < entries.size - 2 && i < count) {
      if ((entries[i + 2].toInt() and 0x3ffffff) == target) {
        val first = entries[i]
        val second = entries[i + 1]
        callback.invoke((first shr 32).toInt(), first.toInt(), (second shr 32).toInt(), second.toInt())
        return
      }
      i += 3
    }
  }
}
