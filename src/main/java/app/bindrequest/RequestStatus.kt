package app.bindrequest

/**
 * The four looks of a bind-request card (BindRequestCard): a request still waiting for an answer, an approved one, a
 * rejected one, and one that has expired (an expired request, a system unbind or none).
 */
enum class RequestStatus {
    Pending,
    Approved,
    Rejected,
    Expired,
}
