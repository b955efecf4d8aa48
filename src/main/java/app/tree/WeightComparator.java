package app.tree;

import java.util.Comparator;

import tracking2.ProbeKey;

public final class WeightComparator implements Comparator {
    /**
     * 比较方法
     *
     * @param obj  ProbeKey 对象
     * @param obj1 ProbeKey 对象
     * @return int 比较结果
     */
    @Override  // Comparator
    public final int compare(Object obj, Object obj1) {
        ProbeKey probeKey1 = (ProbeKey) obj1;
        int id = probeKey1.id;
        int value = probeKey1.value;
        int sign = ((ProbeKey) obj).id;
        int sign1 = ((ProbeKey) obj).value;
        // 权重计算：ID+1乘以值
        return Integer.compare((id + 1) * value, (sign + 1) * sign1);
    }
}
