/*
 * Builds a sample deploy result with two passing and one failing test, reused as fixture by the
 * writer test.
 */
package com.minevel.sforce.ci.xml

import com.sforce.soap.metadata._

/** Example: writes the Apex test results of a deploy to the file args(0). */
object Example {

  def deployResult = new DeployResult {
    // The writer test expects these times divided by a thousand, so 1500 becomes 1.5.
    def success(methodName: String, time: Double) = new RunTestSuccess { setName("AccountTest"); setMethodName(methodName); setTime(time) }
    val failure = new RunTestFailure {
      setName("OrderTest"); setMethodName("testTotal"); setTime(250)
      setType("System.AssertException"); setMessage("Expected: 3, Actual: 2"); setStackTrace("Class.OrderTest.testTotal: line 12")
    }
    setRunTestResult(new RunTestsResult {
      setSuccesses(Array(success("testInsert", 1500), success("testUpdate", 500))); setFailures(Array(failure))
    })
  }

  /**
   * Needs an output path as first argument.
   */
  def main(args: Array[String]) = JUnitXmlWriter.saveTestResult(args(0), deployResult)

}
