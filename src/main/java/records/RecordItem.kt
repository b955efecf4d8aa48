package records

/** One record that a [RecordWriter] holds. */
class RecordItem
