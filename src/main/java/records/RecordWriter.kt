package records

/** An ordered list of records: write puts one at a position, append adds one at the end. */
class RecordWriter {
    val items = ArrayList<RecordItem>()

    fun write(index: Int, item: RecordItem) {
        items.add(index, item)
    }

    fun append(item: RecordItem) {
        items.add(item)
    }
}
