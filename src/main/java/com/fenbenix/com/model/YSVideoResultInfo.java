/*
 * Holds the result of a video fusion job as returned by the video calls in YSLoginApi: job status,
 * message, task id and video URL, exposed through plain getters and setters. jobStatus is a boxed
 * Integer, so it stays null when no value was set.
 */
package com.fenbenix.com.model;

public class YSVideoResultInfo {

    /**
     * 任务状态
     */
    private Integer jobStatus;

    /**
     * 信息描述
     */
    private String msg;

    /**
     * 任务id
     */
    private String taskId;

    /**
     * 视频url
     */
    private String videoUrl;

    public Integer getJobStatus() {
        return jobStatus;
    }

    public String getMsg() {
        return msg;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setJobStatus(Integer jobStatus) {
        this.jobStatus = jobStatus;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
