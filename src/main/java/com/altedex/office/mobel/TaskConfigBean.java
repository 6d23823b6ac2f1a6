/*
 * Wraps the task configuration returned by TaskModelService.taskConfig, two int limits under data,
 * with no logic beyond getters and setters.
 */
package com.altedex.office.mobel;

/**
 * 福利配置
 */

public class TaskConfigBean extends BaseModel {

    private TaskConfig data;

    public TaskConfig getData() {
        return data;
    }

    public void setData(TaskConfig data) {
        this.data = data;
    }

    /**
     * Declared without static, so every TaskConfig instance belongs to an enclosing TaskConfigBean
     * instance.
     */
    public class TaskConfig{
        /**
         * maxCount : 0
         * minMoney : 0
         */

        private int maxCount;
        private int minMoney;

        public int getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public int getMinMoney() {
            return minMoney;
        }

        public void setMinMoney(int minMoney) {
            this.minMoney = minMoney;
        }
    }
}
