package app.suspend;

import a9.q_2;

import app.collage.util.AppUtils;

import t8.d_2;

import v8.f;

import z8.p_2;

/**
 * A {@link f} that runs a two-argument suspend block once with the given
 * receiver, passing itself as the completion.
 */
public final class ScopedContinuation extends f {

    /**
     * The suspend block to execute.
     */
    public final p_2 block;

    /**
     * The receiver object passed to the block invocation.
     */
    public final Object receiver;

    /**
     * The current state of execution. Initially set to {@code 0}.
     */
    public int state;

    /**
     * Constructs a new {@link ScopedContinuation}.
     *
     * @param receiver   The receiver object passed to the block invocation.
     * @param completion The completion callback.
     * @param block      The suspend block to execute.
     */
    public ScopedContinuation(Object receiver, d_2 completion, p_2 block) {
        super(completion);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public Object r(Object result) {
        // Runs at most twice: state 0 starts the block, state 1 takes the resumed result, and any
        // further call throws.
        switch (state) {
            case 0: {
                state = 1;
                // A failed result is rethrown before the block is invoked.
                AppUtils.throwIfFailure(result);
                q_2.a(2, block);
                // The block's return value is passed straight back; when the block later resumes
                // this continuation, the call arrives in state 1.
                return block.i(receiver, this);
            }
            case 1: {
                state = 2;
                AppUtils.throwIfFailure(result);
                return result;
            }
            default:
                throw new IllegalStateException("This coroutine had already completed".toString());
        }
    }
}
