package notice

/** Posted on the bus when an audit passed: whose, and which kind of audit. */
class AuditPassEvent(@JvmField val uid: String, @JvmField val auditType: String)
