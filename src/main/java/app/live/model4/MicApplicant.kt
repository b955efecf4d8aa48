package app.live.model4

/**
 * One row of LiveApi.getMicApplicantList (live/mic_applicant_list); no file reads a field of it.
 */
class MicApplicant
