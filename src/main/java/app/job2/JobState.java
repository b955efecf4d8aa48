/*
 * Holds an immutable snapshot of five strings, a timestamp, an optional flag and a counter, and
 * moves it to and from a JSON object using one fixed key per field. fromRecord fills it from a
 * tracked event, taking three strings from the payload and two from the data. fromStorage reads
 * the object back, and toStorage writes it out.
 */
package app.job2;

import app.util3.AppUtils;

import json.JsonObjectAccess;
import json.JsonObjectWrapper;

import app.payload.PayloadProvider;

final public class JobState {

	public final String firstValue;
	public final String secondValue;
	public final String thirdValue;
	public final String fourthValue;
	public final String fifthValue;
	public final Long timestamp;
	public final Boolean flag;
	public final long counter;
	
	
	public JobState(final String first,
			final String second,
			final String third,
			final String fourth,
			final String fifth,
			final Long time,
			final Boolean flagValue,
			final long contu) {
		this.firstValue = first;
		this.secondValue = second;
		this.thirdValue = third;
		this.fourthValue = fourth;
		this.fifthValue = fifth;
		this.timestamp = time;
		this.flag = flagValue;
		this.counter = contu;
	}
	
	/**
	 * In the empty state every nullable field is null and the counter is 0, so toStorage produces
	 * an object holding only the counter.
	 */
	public JobState() {
		this.firstValue = null;
		this.secondValue = null;
		this.thirdValue = null;
		this.fourthValue = null;
		this.fifthValue = null;
		this.timestamp = null;
		this.flag = null;
		this.counter = 0;
	}
	
	/**
	 * A missing key yields null, or 0 for the counter. Reading back what toStorage wrote therefore
	 * restores absent fields as absent.
	 */
	public static JobState fromStorage(final JsonObjectAccess obj) {
		String first = obj.getString(AppUtils.unscramble("kvviaioddeh_ec_ca"), null);
		String second = obj.getString(AppUtils.unscramble("kvpcaopadih__a"), null);
		String third = obj.getString(AppUtils.unscramble("senrkoidvs_"), null);
		String fourth = obj.getString(AppUtils.unscramble("aenrpoipvs_"), null);
		String fifth = obj.getString(AppUtils.unscramble("orsievsn_o"), null);
		Long time = obj.getLong(AppUtils.unscramble("time"), null);
		Boolean flagValue = obj.getBoolean(AppUtils.unscramble("siedda_ksldb"), null);
		long contu = obj.getLong(AppUtils.unscramble("contu"), 0l);
		return new JobState(first, second, third, fourth, fifth, time, flagValue, contu);
	}

	public static JobState fromRecord(final PayloadProvider tracked, final long retryCount, final boolean adTracking) {
		JsonObjectAccess payload = tracked.getPayload();
		String first = payload.getString(AppUtils.unscramble("kvviaioddeh_ec_ca"), null);
		String second = payload.getString(AppUtils.unscramble("kvpcaopadih__a"), null);
		String third = payload.getString(AppUtils.unscramble("senrkoidvs_"), null);
		JsonObjectAccess metadata = tracked.getData();
		String fourth = metadata.getString(AppUtils.unscramble("aenrpoipvs_"), null);
		String fifth = metadata.getString(AppUtils.unscramble("orsievsn_o"), null);
		// Milliseconds are divided by 1000 with truncation, so 12999 ms is stored as 12.
		Long time = System.currentTimeMillis() / 1000;
		// false is turned into null, so toStorage writes the flag only when it is true.
		Boolean flagValue = adTracking ? Boolean.TRUE : null;
		return new JobState(first, second, third, fourth, fifth, time, flagValue, retryCount);
	}

	public final JsonObjectWrapper toStorage() {
		final JsonObjectWrapper obj = JsonObjectWrapper.empty();

		if (this.firstValue != null) {
			obj.putString(AppUtils.unscramble("kvviaioddeh_ec_ca"), this.firstValue);
		}
		if (this.secondValue != null) {
			obj.putString(AppUtils.unscramble("kvpcaopadih__a"), this.secondValue);
		}
		if (this.thirdValue != null) {
			obj.putString(AppUtils.unscramble("senrkoidvs_"), this.thirdValue);
		}
		if (this.fourthValue != null) {
			obj.putString(AppUtils.unscramble("aenrpoipvs_"), this.fourthValue);
		}
		if (this.fifthValue != null) {
			obj.putString(AppUtils.unscramble("orsievsn_o"), this.fifthValue);
		}
		if (this.timestamp != null) {
			obj.putLong(this.timestamp, AppUtils.unscramble("time"));
		}
		if (this.flag != null) {
			obj.putBoolean(AppUtils.unscramble("siedda_ksldb"), this.flag);
		}
		// Unlike the other fields, the counter is written even when it is 0.
		obj.putLong(this.counter, AppUtils.unscramble("contu"));
		return obj;
	}
}
