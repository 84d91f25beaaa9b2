package cn.norterex.tinkframe.utils;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Runs appended tasks one at a time in the order they were appended. A task appended while another
 * runs waits until that one has returned.
 */
public class TaskQueen {

    public interface Task {
        void run();
    }

    private final Queue<Task> tasks = new ArrayDeque<>();
    private boolean running;

    public void append(Task task) {
        tasks.add(task);
        if (running) {
            return;
        }
        running = true;
        try {
            Task next;
            while ((next = tasks.poll()) != null) {
                next.run();
            }
        } finally {
            running = false;
        }
    }
}
