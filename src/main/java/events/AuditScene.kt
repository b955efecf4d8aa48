package events

/** Posted on the bus when the user turns the avatar screen down (FinishClickListener); only its type tells it. */
class AuditScene
